/*
 * Cancel handler for the delete confirmation; it ignores its constructor argument and does nothing
 * on click.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(DeleteClickListener aThis) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
