/*
 * Posted after a failed interstitial load. When run, it hides the loader of the listener's
 * ThirdSplashActivity through that activity's static getLoaderView accessor.
 */
package ads.exit;

import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ThirdSplashActivity;

public class HideLoaderRetryRunnable implements Runnable {
    public final InterstitialListener parentCallback;

    public HideLoaderRetryRunnable(InterstitialListener parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void run() {
        ThirdSplashActivity.getLoaderView(parentCallback.activity).setVisibility(View.GONE);
    }
}
