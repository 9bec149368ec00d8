/*
 * Click handler bound to one rating star; the star's position plays no part, since the click only
 * sets the shared Rate_Dialog flag.
 */
package ads.exit;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

import config.AppConfig;

/**
 * First star of the rate dialog: plays the fade, closes the dialog, marks rated, and opens the
 * store page for this package.
 */
public class RateFirstStarListener implements View.OnClickListener {

    public final ExitActivity activity;
    /**
     * Animated on click in place of the clicked view v, which onClick never reads.
     */
    public final ImageView view;
    public final AlphaAnimation animation;
    public final Dialog dialog;

    public RateFirstStarListener(ExitActivity exitActivity, ImageView btnrate, AlphaAnimation animAlpha, Dialog exitDialog) {
        activity = exitActivity;
        view = btnrate;
        animation = animAlpha;
        dialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        // startAnimation returns at once, so the dismiss below runs while the fade is still
        // starting.
        view.startAnimation(animation);
        dialog.dismiss();
        // Rate_Dialog is stored true before the launch, so ExitRateDialogRunnable stops opening
        // the rate dialog even if the store cannot be reached.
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
}
