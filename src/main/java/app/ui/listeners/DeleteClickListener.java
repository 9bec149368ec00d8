package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Asks for confirmation before deleting; the actual delete runs in DeleteConfirmListener.
 */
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
        alertDialogBuilder.setTitle(holder.holder.host.getResources().getString(2131755094));

        // set message dialog
        alertDialogBuilder.setMessage(holder.holder.host.getResources().getString(2131755095));

        alertDialogBuilder.setPositiveButton(holder.holder.host.getResources().getString(2131755137), new DeleteConfirmListener(this));

        alertDialogBuilder.setNegativeButton(holder.holder.host.getResources().getString(2131755061), new DeleteCancelListener(this));

        // The options dialog is dismissed after the alert is shown; the alert is owned by the
        // activity, so it stays up.
        alertDialogBuilder.show();

        dialog.dismiss();
        holder.holder.notifyDataSetChanged();
    }
}
