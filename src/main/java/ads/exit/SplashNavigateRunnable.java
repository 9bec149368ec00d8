/*
 * Shows the loaded splash ad once the delay ends, but only while the activity's timer is still
 * pending.
 */
package ads.exit;

import media.tool.djnamemixer.splashexit.activity.FirstSplashActivity;

public class SplashNavigateRunnable implements Runnable {
    public final SplashAdCallback parentCallback;

    public SplashNavigateRunnable(SplashAdCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void run() {
        if (FirstSplashActivity.isTimerPending(parentCallback.activity)) {
            // Both flags are reset before show. SplashCheckRunnable and
            // SplashAdCallback.onAdLoaded both gate on these same flags.
            FirstSplashActivity.clearTimerPending(parentCallback.activity);
            FirstSplashActivity.setProceedAllowed(parentCallback.activity, false);
            FirstSplashActivity.getAdManager(parentCallback.activity).loader.show();
        }
    }
}
