package ads.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

import config.AppConfig;

public class RateAnimationListener implements Animation.AnimationListener {

    public final ExitActivity activity;

    public RateAnimationListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The flag is stored before the store launch, so ExitRateDialogRunnable stops offering the
        // dialog even if the launch fails.
        AppConfig.setBoolean(activity, "Rate_Dialog", true);
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(),
                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
