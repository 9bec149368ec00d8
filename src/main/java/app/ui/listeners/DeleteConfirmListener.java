/*
 * Carries out a confirmed delete. It removes the merged MP3 for the chosen row from disk and from
 * the media store, drops its name from FirstActivity.mergedNames, shows a toast, and refreshes the
 * list and the empty view. The row index reaches it from ItemOptionsClickListener through
 * DeleteClickListener.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import media.tool.djnamemixer.activity.FirstActivity;
import media.tool.djnamemixer.R;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener holder;

    public DeleteConfirmListener(DeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        int position = holder.holder.index;
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirname = holder.holder.holder.host.getResources().getString(R.string.folder_name);
        // Example: a stored name "mix1" maps to <external storage>/<folder_name>/Merged/mix1.mp3.
        File file = new File(root + "/" + dirname + "/Merged/" + FirstActivity.mergedNames.get(position) + ".mp3");
        file.delete();
        MediaHelper.deleteMediaFile(holder.holder.holder.host, file, "audio/*");

        // The name is removed only after the path is built, so position still points at the same
        // entry during the lookup above.
        FirstActivity.mergedNames.remove(position);
        Toast.makeText(holder.holder.holder.host, holder.holder.holder.host.getResources().getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
        holder.holder.holder.notifyDataSetChanged();
        holder.holder.holder.host.updateEmptyView();
    }
}
