/*
 * Click handler that opens TodayAppsActivity over the exit activity. Unlike BackToStartListener,
 * it does not finish the exit activity, so going back returns to it.
 */
package ads.exit;

import android.content.Intent;
import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;
import media.tool.djnamemixer.splashexit.activity.TodayAppsActivity;

public class ExitTodayAppsListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitTodayAppsListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TodayAppsActivity.class));
    }
}
