/*
 * Confirm button of MainActivity's name prompt. A blank or whitespace-only name sets an error on
 * the field and keeps the dialog open. Otherwise the dialog closes and an AudioMerger is
 * constructed with the application context, the index, the host's secondLonger value and the
 * trimmed name.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import media.tool.djnamemixer.activity.MainActivity;
import media.tool.djnamemixer.R;

public class NameInputConfirmListener implements View.OnClickListener {
    public final EditText input;
    public final MainActivity host;
    public final int index;
    public final Dialog dialog;

    public NameInputConfirmListener(MainActivity host, EditText input, Dialog dialog, int index) {
        this.host = host;
        this.input = input;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String value = input.getText().toString().trim();
        if (value.isEmpty()) {
            input.setError(host.getString(R.string.name_required));
            return;
        }
        dialog.dismiss();
        new AudioMerger(host.getApplicationContext(), index, host.secondLonger, input.getText().toString().trim());
    }
}
