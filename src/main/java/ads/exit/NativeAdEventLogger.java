package ads.exit;

import android.util.Log;

import adsdk.AdErrorCallback;

/**
 * Only logs native ad events; the parent activity is ignored.
 */
public class NativeAdEventLogger extends AdErrorCallback {

    public NativeAdEventLogger(AdLoaderActivity parent) {
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The error code is logged under the "hiks" tag.
        Log.e("hiks", "Failed to load native ad: "
                + errorCode);
    }

    @Override
    public void onAdClicked() {
        Log.e("hiks", "native ad click : ");
    }

    @Override
    public void onAdClosed() {
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void onAdLoaded() {
    }

}
