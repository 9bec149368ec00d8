/*
 * Click handler that only dismisses the dialog it was given; the MainActivity passed to the
 * constructor is not kept.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import media.tool.djnamemixer.activity.MainActivity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(MainActivity host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
