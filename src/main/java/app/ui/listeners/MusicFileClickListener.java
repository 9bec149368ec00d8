/*
 * Handles a tap on one bundled track in the music file list. It points MainActivity.pathOne and
 * titleOne at an MP3 copy of that track in the app folder's .Ringtones directory, first copying it
 * from the raw resources if the file is absent. It then closes the list, records the index in
 * MediaHelper.lastIndex and tells the adapter's callback that a choice was made.
 */
package app.ui.listeners;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.MainActivity;
import media.tool.djnamemixer.activity.MusicFilesActivity;

public class MusicFileClickListener implements View.OnClickListener {

    public final int index;
    public final MusicFilesActivity.TrackAdapter owner;

    public MusicFileClickListener(MusicFilesActivity.TrackAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        MainActivity.pathOne = Environment.getExternalStorageDirectory() + "/"
                + owner.activity.getString(R.string.foldername)
                + "/.Ringtones" + File.separator
                + owner.activity.trackIds[index] + ".mp3";
        MainActivity.titleOne = MusicFilesActivity.trackNames[index];
        String file = MainActivity.pathOne;
        File file2 = new File(file);
        if (!file2.exists()) {
            // mkdir creates only one level, so the app folder has to exist before .Ringtones is
            // made.
            if (!(new File(Environment.getExternalStorageDirectory() + "/"
                    + owner.activity.getString(R.string.foldername)).exists())) {
                new File(Environment.getExternalStorageDirectory() + "/"
                        + owner.activity.getString(R.string.foldername)).mkdir();
            }
            if (!(new File(Environment.getExternalStorageDirectory() + "/"
                    + owner.activity.getString(R.string.foldername) + "/.Ringtones").exists())) {
                new File(Environment.getExternalStorageDirectory() + "/"
                        + owner.activity.getString(R.string.foldername) + "/.Ringtones").mkdir();
            }
            File framefolder = new File(Environment.getExternalStorageDirectory() + "/"
                    + owner.activity.getString(R.string.foldername) + "/.Ringtones");

            if (framefolder.exists()) {
                // The folder goes through accessClearDirectory before the new copy is written.
                MusicFilesActivity.accessClearDirectory(owner.activity, framefolder);

            }

            String filename = owner.activity.trackIds[index] + ".mp3";
            try {
                MusicFilesActivity.accessCopyRawResource(owner.activity, owner.activity.trackIds[index], framefolder.getAbsolutePath() + File.separator + filename);
            } catch (IOException e) {
                // A failed copy leaves no track chosen and no partial file behind.
                e.printStackTrace();
                file2.delete();
                MainActivity.pathOne = null;
                MainActivity.titleOne = null;
            }
        }
        owner.activity.finish();
        MediaHelper.lastIndex = index;
        // For index 0 the path and title are cleared again after any copy, so that entry leaves no
        // first track chosen.
        if (index == 0) {
            MainActivity.pathOne = null;
            MainActivity.titleOne = null;
        }
        // The callback runs after the list has been asked to finish, with pathOne already in its
        // final state.
        owner.callback.onSelected();
    }
}
