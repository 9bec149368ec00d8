package ads.exit;

import media.tool.djnamemixer.splashexit.activity.ThirdSplashActivity;

/**
 * Hides the loader view; 8 is View.GONE.
 */
public class HideLoaderRunnable implements Runnable {
    public final ThirdSplashActivity activity;

    public HideLoaderRunnable(ThirdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThirdSplashActivity.getLoaderView(activity).setVisibility(8);
    }
}
