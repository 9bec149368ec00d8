/*
 * Dialog button handler that does nothing on click and does not store the MainActivity passed in.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import media.tool.djnamemixer.activity.MainActivity;

public class MainNoOpConfirmListener implements DialogInterface.OnClickListener {
    public MainNoOpConfirmListener(MainActivity aThis) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
