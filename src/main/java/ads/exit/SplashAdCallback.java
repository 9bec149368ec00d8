/*
 * Decides when the first splash screen moves on, based on how the splash ad load ends. A loaded ad
 * is shown three seconds later through SplashNavigateRunnable. A failed load schedules
 * SplashCheckRunnable for the same delay.
 */
package ads.exit;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import media.tool.djnamemixer.splashexit.activity.FirstSplashActivity;

public class SplashAdCallback extends AdListener {
    public final FirstSplashActivity activity;

    public SplashAdCallback(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Both the loader's loaded state and the activity's proceed flag must hold, or nothing is
        // scheduled.
        if (FirstSplashActivity.getAdManager(activity).loader.isLoaded()
                && FirstSplashActivity.isProceedAllowed(activity)) {
            new Handler().postDelayed(new SplashNavigateRunnable(this), 3000L);
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int code) {
        new Handler().postDelayed(new SplashCheckRunnable(this), 3000L);
    }
}
