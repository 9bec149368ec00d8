/*
 * Click handler that finishes the FirstActivity it holds; it reads nothing from the clicked view
 * and keeps no other state.
 */
package app.ui.listeners;

import android.view.View;

import media.tool.djnamemixer.activity.FirstActivity;

public class FirstActivityFinishListener implements View.OnClickListener {
    public final FirstActivity host;

    public FirstActivityFinishListener(FirstActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
