/*
 * Click handler that finishes the DelaytimeActivity it holds; it reads nothing from the clicked
 * view and keeps no other state.
 */
package app.ui.listeners;

import android.view.View;

import media.tool.djnamemixer.activity.DelaytimeActivity;

public class DelaytimeFinishListener implements View.OnClickListener {
    public final DelaytimeActivity host;

    public DelaytimeFinishListener(DelaytimeActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
