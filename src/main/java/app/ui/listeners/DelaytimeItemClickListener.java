/*
 * Handles a tap on one row of the delay list. It records the chosen silence clip's path and label
 * in MainActivity's static fields and makes sure the clip exists as an MP3 under the app folder's
 * hidden .Silence directory. It then closes the activity and marks the row as selected. The clip
 * is copied from a raw resource only when the file is missing. Before that copy, the .Silence
 * folder is passed to DelaytimeActivity.deleteFiles. The row index must be valid for both delayIds
 * and delayLabels.
 */
package app.ui.listeners;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;

import media.tool.djnamemixer.activity.DelaytimeActivity;
import media.tool.djnamemixer.activity.MainActivity;
import media.tool.djnamemixer.R;

public class DelaytimeItemClickListener implements View.OnClickListener {
    public final int index;
    public final DelaytimeActivity.DelayAdapter holder;

    public DelaytimeItemClickListener(DelaytimeActivity.DelayAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        // The path is set before the existence check; a failed copy below clears it again.
        MainActivity.silencePath = Environment.getExternalStorageDirectory() + "/" + holder.host.getString(R.string.folder_name) + "/" + ".Silence" + File.separator + DelaytimeActivity.delayIds[index] + ".mp3";
        MainActivity.silenceTitle = DelaytimeActivity.delayLabels[index];

        String path = MainActivity.silencePath;
        File aFile = new File(path);
        if (!aFile.exists()) {
            // The app folder is created first because mkdir makes only the last path element, so
            // .Silence cannot be created under a missing parent.
            File folder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + holder.host.getString(R.string.folder_name));
            if (!folder.exists())
                folder.mkdir();

            File folder5 = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + holder.host.getString(R.string.folder_name) + "/" + ".Silence");
            if (!folder5.exists())
                folder5.mkdir();
            if (folder5.exists()) {
                DelaytimeActivity.deleteFiles(holder.host, folder5);
            }

            String filename = DelaytimeActivity.delayIds[index] + ".mp3";
            try {
                DelaytimeActivity.copyRawResource(holder.host, DelaytimeActivity.delayIds[index], folder5.getAbsolutePath() + File.separator + filename);
            } catch (IOException e) {
                // A failed copy leaves no gap chosen and no partial file behind.
                e.printStackTrace();
                aFile.delete();
                MainActivity.silencePath = null;
                MainActivity.silenceTitle = null;
            }
        }

        // finish only schedules the close, so the selected index is still stored and the adapter
        // refreshed after it.
        holder.host.finish();
        MediaHelper.selectedIndex = index;
        holder.notifyDataSetChanged();
    }
}
