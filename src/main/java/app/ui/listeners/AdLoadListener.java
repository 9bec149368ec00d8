/*
 * Interstitial ad callbacks for MainActivity that take down its splash layout once loading
 * settles. On load, the splash is hidden and the ad shown, but only if the host's interstitial
 * exists and reports itself loaded. On error, a HideAdRunnable is posted to hide the splash two
 * seconds later. The remaining callbacks do nothing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import media.tool.djnamemixer.activity.MainActivity;

public class AdLoadListener implements InterstitialAdListener {
    public final MainActivity host;

    public AdLoadListener(MainActivity host) {
        this.host = host;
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
        // The no-argument Handler binds to the calling thread's Looper, so this callback must run
        // on a thread that has one; 2000 is the delay in milliseconds.
        new Handler().postDelayed(new HideAdRunnable(this), 2000);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Both checks must pass before the splash is hidden, so a null or unloaded interstitial
        // leaves the splash visible.
        if (MainActivity.getInterstitialAd(host) != null && MainActivity.getInterstitialAd(host).isAdLoaded())

        {

            MainActivity.getSplashLayout(host).setVisibility(View.GONE);
            MainActivity.getInterstitialAd(host).show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }


    @Override
    public void onLoggingImpression(Ad ad) {

        // Ad impression logged callback
    }

}
