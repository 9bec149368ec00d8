/*
 * Click handler that shows the exit activity's dialog, obtained through
 * ExitActivity.getExitDialog; ExitConfirmListener dismisses that same dialog.
 */
package ads.exit;

import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

public class ExitRateButtonListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitRateButtonListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        ExitActivity.getExitDialog(activity).show();
    }

}
