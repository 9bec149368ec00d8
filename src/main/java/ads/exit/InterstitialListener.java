/*
 * Handles the outcome of a Facebook interstitial load for ThirdSplashActivity. On success it hides
 * the loader and shows the activity's interstitial. On error it logs the code and message, then
 * hides the loader two seconds later.
 */
package ads.exit;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import media.tool.djnamemixer.splashexit.activity.ThirdSplashActivity;

public class InterstitialListener implements InterstitialAdListener {
    public final ThirdSplashActivity activity;

    public InterstitialListener(ThirdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // new Handler() binds to the calling thread's looper, so the loader is hidden on that
        // thread after 2000 ms.
        new Handler().postDelayed(new HideLoaderRetryRunnable(this), 2000L);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Re-reads the activity's interstitial instead of using the ad argument. Unless it is
        // non-null and loaded, the loader stays visible and nothing is shown.
        if (ThirdSplashActivity.getInterstitial(activity) != null && ThirdSplashActivity.getInterstitial(activity).isAdLoaded()) {
            ThirdSplashActivity.getLoaderView(activity).setVisibility(View.GONE);
            ThirdSplashActivity.getInterstitial(activity).show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
