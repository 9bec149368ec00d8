/*
 * Closes the given music file list screen when the view it is attached to is clicked.
 */
package app.ui.listeners;

import android.view.View;

import media.tool.djnamemixer.activity.MusicFilesActivity;

public class FinishOnClickListener implements View.OnClickListener {

    public final MusicFilesActivity activity;

    public FinishOnClickListener(MusicFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
