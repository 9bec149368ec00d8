/*
 * Fallback after a failed splash ad load. It opens the main screen only while the activity's timer
 * is still pending and proceeding is allowed, and otherwise does nothing.
 */
package ads.exit;

import media.tool.djnamemixer.splashexit.activity.FirstSplashActivity;

public class SplashCheckRunnable implements Runnable {
    public final SplashAdCallback parentCallback;

    public SplashCheckRunnable(SplashAdCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void run() {
        if (FirstSplashActivity.isTimerPending(parentCallback.activity)
                && FirstSplashActivity.isProceedAllowed(parentCallback.activity)) {
            FirstSplashActivity.openMainScreen(parentCallback.activity);
        }
    }
}
