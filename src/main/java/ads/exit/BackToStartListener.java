/*
 * Click handler that starts SecongSplashActivity from the exit activity, then finishes the exit
 * activity so it is not left behind the new screen.
 */
package ads.exit;

import android.content.Intent;
import android.view.View;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;
import media.tool.djnamemixer.splashexit.activity.SecongSplashActivity;

public class BackToStartListener implements View.OnClickListener {

    public final ExitActivity activity;

    public BackToStartListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SecongSplashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
