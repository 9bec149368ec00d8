/*
 * Callback receiving whether immersive mode is on or off.
 */
package ads.mediation;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean isImmersiveModeEnabled);
}
