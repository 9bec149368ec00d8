/*
 * Cancel button of the rename dialog: it closes both the rename dialog and the options dialog held
 * by its RenameClickListener, and the stored name is left unchanged.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public class RenameCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RenameClickListener holder;

    public RenameCancelListener(RenameClickListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        holder.dialog.dismiss();
    }
}
