/*
 * Delete option of the file options dialog. It opens a yes/cancel confirmation built from string
 * resources, with DeleteConfirmListener on yes and DeleteCancelListener on cancel, and then closes
 * the options dialog. The file is removed only when the user confirms.
 */
package app.ui.listeners;

import media.tool.djnamemixer.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ItemOptionsClickListener holder;

    public DeleteClickListener(ItemOptionsClickListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // create alert dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(holder.holder.host);

        // set title dialog
        alertDialogBuilder.setTitle(holder.holder.host.getResources().getString(R.string.delete_title));

        // set message dialog
        alertDialogBuilder.setMessage(holder.holder.host.getResources().getString(R.string.delete_message));

        alertDialogBuilder.setPositiveButton(holder.holder.host.getResources().getString(R.string.home_yes), new DeleteConfirmListener(this));

        alertDialogBuilder.setNegativeButton(holder.holder.host.getResources().getString(R.string.home_cancel), new DeleteCancelListener(this));

        alertDialogBuilder.show();

        // show returns without waiting for an answer, so the options dialog closes at once and the
        // confirmation stays on screen by itself.
        dialog.dismiss();
        holder.holder.notifyDataSetChanged();
    }
}
