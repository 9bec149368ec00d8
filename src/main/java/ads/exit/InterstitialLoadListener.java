package ads.exit;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the AdMob interstitial: a closed ad starts the next load, so a later
 * showLoadedInterstitial has one to show; failures are only logged.
 */
public class InterstitialLoadListener extends AdListener {

    public final AdLoaderActivity parent;

    public InterstitialLoadListener(AdLoaderActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This listener starts no retry after a failed load; only the error code is logged.
        Log.e("hiks", "Failed to load interstitial ad: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        parent.showInterstitial();
    }
}
