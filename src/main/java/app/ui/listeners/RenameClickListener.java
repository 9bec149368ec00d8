/*
 * Rename option of the file options dialog. It opens a rename dialog without a title, with the
 * row's current name filled in, and wires its OK and dismiss buttons. The options dialog stays
 * open underneath, and RenameConfirmListener or RenameCancelListener later close both dialogs.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.FirstActivity;

public class RenameClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ItemOptionsClickListener holder;

    public RenameClickListener(ItemOptionsClickListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Log.e("aks", "hii");
        // This local dialog hides the field of the same name; the field is the options dialog,
        // which the button listeners reach as holder.dialog.
        final Dialog dialog = new Dialog(holder.holder.host);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rename);

        EditText input = (EditText) dialog.findViewById(R.id.input);
        Button okBtn = (Button) dialog.findViewById(R.id.ok_btn);
        Button dismissBtn = (Button) dialog.findViewById(R.id.dismiss_btn);

        input.setText(FirstActivity.mergedNames.get(holder.index));
        okBtn.setOnClickListener(new RenameConfirmListener(this, input, dialog));

        dismissBtn.setOnClickListener(new RenameCancelListener(this,dialog));

        dialog.show();
    }
}
