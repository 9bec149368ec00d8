/*
 * Native ad listener that logs load failures with their error code, clicks and closes to the error
 * log under the hiks tag. It does nothing when an ad loads.
 */
package ads.exit;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class SecondaryNativeAdEventLogger extends AdListener {

    public SecondaryNativeAdEventLogger(AdLoaderActivity parent) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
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
