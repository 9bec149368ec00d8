/*
 * Click handler that only dismisses the rate dialog. Rate_Dialog is not written, so
 * ExitRateDialogRunnable may show the dialog again.
 */
package ads.exit;

import android.app.Dialog;
import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

public class RateDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public RateDialogDismissListener(ExitActivity exitActivity, Dialog rateDialog) {
        dialog = rateDialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
