/*
 * Runnable that sets the loader view of a ThirdSplashActivity to GONE, so the view also stops
 * taking layout space. It reaches that view through the activity's static getLoaderView accessor.
 */
package ads.exit;

import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ThirdSplashActivity;

/**
 * Hides the loader view.
 */
public class HideLoaderRunnable implements Runnable {
    public final ThirdSplashActivity activity;

    public HideLoaderRunnable(ThirdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThirdSplashActivity.getLoaderView(activity).setVisibility(View.GONE);
    }
}
