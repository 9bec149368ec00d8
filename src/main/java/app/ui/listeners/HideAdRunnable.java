/*
 * Task that AdLoadListener posts after an ad error; when it runs, it hides the splash layout of
 * that listener's MainActivity.
 */
package app.ui.listeners;

import android.view.View;

import media.tool.djnamemixer.activity.MainActivity;

public class HideAdRunnable implements Runnable {
    public final AdLoadListener owner;

    public HideAdRunnable(AdLoadListener adLoadListener) {
        this.owner = adLoadListener;
    }

    @Override
    public void run() {
        MainActivity.getSplashLayout(owner.host).setVisibility(View.GONE);

    }
}
