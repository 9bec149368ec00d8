/*
 * Extends AdLifecycleBase with pause, resume and destroy lifecycle calls.
 */
package ads.mediation;

public interface PausableAd extends AdLifecycleBase {
    void onPause();

    void onResume();

    void onDestroy();
}
