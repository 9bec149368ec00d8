/*
 * Dialog click handler with an empty body; its MainActivity constructor argument is discarded.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import media.tool.djnamemixer.activity.MainActivity;

public class MainNoOpDialogListener implements DialogInterface.OnClickListener {
    public MainNoOpDialogListener(MainActivity aThis) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
