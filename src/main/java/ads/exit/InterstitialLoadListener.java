package ads.exit;

import android.util.Log;

import adsdk.AdErrorCallback;

/**
 * Listener of the AdMob interstitial: a closed ad starts the next load, so a later
 * showLoadedInterstitial has one to show; failures are only logged.
 */
public class InterstitialLoadListener extends AdErrorCallback {

    public final AdLoaderActivity parent;

    public InterstitialLoadListener(AdLoaderActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onAdFailed(int errorCode) {
        Log.e("hiks", "Failed to load interstitial ad: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        parent.showInterstitial();
    }
}
