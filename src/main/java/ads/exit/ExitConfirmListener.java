/*
 * Click handler for the exit dialog's confirm action.
 */
package ads.exit;

import android.app.Activity;
import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

/**
 * Dismisses the dialog before finishing, and sets RESULT_OK for the caller.
 */
public class ExitConfirmListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitConfirmListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        // The dialog comes from ExitActivity's static accessor. Dismissing it before finish()
        // keeps it from staying attached to an activity that is closing.
        ExitActivity.getExitDialog(activity).dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
