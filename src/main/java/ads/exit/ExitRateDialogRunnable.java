/*
 * Runnable that copies the stored Rate_Dialog flag into the activity and opens the rate dialog
 * only while that flag is false.
 */
package ads.exit;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

import config.AppConfig;

public class ExitRateDialogRunnable implements Runnable {

    public final ExitActivity activity;


    public ExitRateDialogRunnable(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void run() {
        // The flag is reread on every run, so once a rating handler has stored true, later runs no
        // longer open the dialog.
        ExitActivity.setRated(activity, AppConfig.getBoolean(activity, "Rate_Dialog"));
        if (!ExitActivity.isRated(activity)) {
            ExitActivity.openRateDialog(activity);
        }
    }
}
