/*
 * Shares one merged MP3 through the system chooser. It builds the file path from mergedDir and the
 * row's name, then makes a URI for it: a FileProvider content URI on API 22 and up, or a file URI
 * below that. It sends that URI as EXTRA_STREAM with read permission, then closes the options
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import media.tool.djnamemixer.activity.FirstActivity;

public class ShareClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ItemOptionsClickListener holder;

    public ShareClickListener(ItemOptionsClickListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This Uri only carries the plain path; its string form gives the same path back for the
        // File objects built below.
        Uri audioUri = Uri.parse(holder.holder.host.mergedDir + "/" + FirstActivity.mergedNames.get(holder.index) + ".mp3");
        Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
        intentShare.setType("audio/*");
        Uri uri;
        if (Build.VERSION.SDK_INT >= 22) {
            uri = FileProvider.getUriForFile(holder.holder.host.getApplicationContext(),
                    "media.tool.djnamemixer.provider", new File(audioUri + ""));
        } else {
            uri = Uri.fromFile(new File(audioUri + ""));
        }
        intentShare.putExtra(Intent.EXTRA_STREAM, uri);
        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user pick the receiving app for every share instead of using a
        // default.
        holder.holder.host.startActivity(Intent.createChooser(intentShare, "Share audio File"));

        dialog.dismiss();
    }
}
