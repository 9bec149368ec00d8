/*
 * Opens a merged MP3 in an external player. It builds the file path from the host's mergedDir and
 * the row's name, then makes a URI for it: a FileProvider content URI on API 22 and up, or a file
 * URI below that. It starts an ACTION_VIEW intent with read permission granted.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import media.tool.djnamemixer.activity.FirstActivity;

public class PlayFileClickListener implements View.OnClickListener {
    public final int index;
    public final FirstActivity.FileAdapter holder;

    public PlayFileClickListener(FirstActivity.FileAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        // audioUri is only logged; the intent uses the uri built below.
        Uri audioUri = Uri.parse("file://" + holder.host.mergedDir + "/" + FirstActivity.mergedNames.get(index) + ".mp3");
        Log.d("iiiiiiiiiiiiiiiiii", audioUri+"");
        File file = new File(holder.host.mergedDir + "/" + FirstActivity.mergedNames.get(index) + ".mp3");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 22) {
            // The authority must match a provider the app declares, and the file must lie under
            // one of that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(holder.host.getApplicationContext(),
                    "media.tool.djnamemixer.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, "audio/mp3");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        holder.host.startActivity(intent);
    }
}
