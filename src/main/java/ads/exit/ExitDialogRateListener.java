/*
 * Click listener that forwards every tap to the exit activity's openPlayStore method and holds
 * nothing besides that activity.
 */
package ads.exit;

import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

public class ExitDialogRateListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitDialogRateListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStore();
    }
}
