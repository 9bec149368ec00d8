/*
 * Holds its MainActivity directly, unlike HideAdRunnable, which reaches the activity through an
 * AdLoadListener; it must run on the UI thread because it changes a view.
 */
package app.ui.listeners;

import android.view.View;

import media.tool.djnamemixer.activity.MainActivity;

/**
 * Hides the splash layout of a MainActivity.
 */
public class HideBannerRunnable implements Runnable {
    public final MainActivity host;

    public HideBannerRunnable(MainActivity a) {
        this.host = a;
    }

    @Override
    public void run() {
        MainActivity.getSplashLayout(host).setVisibility(View.GONE);
    }
}
