/*
 * Applies a rename from the rename dialog. It rejects a blank name and any name already in
 * mergedNames, then renames the MP3 inside the Merged folder, updates the list entry and closes
 * both dialogs. The host's loaded flag carries the duplicate check's result from the scan to the
 * rename step.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.Objects;

import media.tool.djnamemixer.activity.FirstActivity;
import media.tool.djnamemixer.R;

public class RenameConfirmListener implements View.OnClickListener {
    public final EditText input;
    public final RenameClickListener holder;
    public final Dialog dialog;

    public RenameConfirmListener(RenameClickListener holder, EditText input, Dialog dialog) {
        this.holder = holder;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The value is checked for blankness in trimmed form but compared and used untrimmed, so
        // "mix " and "mix" count as different names.
        String value = input.getText().toString();
        // A blank name (empty or only spaces) is rejected.
        if (value.trim().equals("")) {
            input.setError(holder.holder.holder.host.getResources().getString(R.string.rename_empty));
            return;
        }

        // For a non-empty list, each mismatch sets loaded to false and the first match sets it to
        // true and stops the scan. Example: with names ["a","b"] and value "b", loaded is false
        // after "a" and true at "b". The scan includes the row being renamed, so submitting its
        // unchanged name counts as taken.
        for (int i = 0; i <= FirstActivity.mergedNames.size() - 1; i++) {
            if (Objects.equals(value, FirstActivity.mergedNames.get(i))) {
                input.setError(holder.holder.holder.host.getResources().getString(R.string.rename_exists));
                holder.holder.holder.host.loaded = true;
                break;
            } else {
                holder.holder.holder.host.loaded = false;
            }
        }

        // The rename targets the same Merged folder; when renameTo fails the dialog stays open and
        // the list keeps the old name.
        if (!holder.holder.holder.host.loaded) {
            String root1 = Environment.getExternalStorageDirectory().getAbsolutePath();
            String dirname1 = holder.holder.holder.host.getResources().getString(R.string.folder_name);
            File fdelete = new File(root1 + "/" + dirname1 + "/Merged/" + FirstActivity.mergedNames.get(holder.holder.index) + ".mp3");

            String root2 = Environment.getExternalStorageDirectory().getAbsolutePath();
            String dirname2 = holder.holder.holder.host.getResources().getString(R.string.folder_name);
            // The target keeps the .mp3 extension, so the stored list entry can stay a bare name.
            File fdelete2 = new File(root2 + "/" + dirname2 + "/Merged/" + value + ".mp3");

            if (!fdelete.renameTo(fdelete2)) {
                input.setError("Could not rename the file");
                return;
            }

            FirstActivity.mergedNames.set(holder.holder.index, value);
            holder.holder.holder.host.updateEmptyView();
            holder.holder.holder.notifyDataSetChanged();
            dialog.dismiss();
            holder.dialog.dismiss();
        }
    }
}
