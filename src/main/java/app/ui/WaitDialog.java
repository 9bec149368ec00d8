package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The "please wait" dialog that the voice screens show while ffmpeg works. One dialog at a time:
 * show replaces an open one, dismiss closes it.
 */
public class WaitDialog {
    public static ProgressDialog dialog;

    public static void show(Activity activity) {
        // Closes any earlier dialog first, so a second show does not leave one on screen with no
        // reference.
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        // Back cannot close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
