package ads.exit;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

import config.AppConfig;

public class RateDialogConfirmListener implements View.OnClickListener {

    public final ExitActivity activity;
    public final Dialog dialog;

    public RateDialogConfirmListener(ExitActivity exitActivity, Dialog rateDialog) {
        activity = exitActivity;
        dialog = rateDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the store activity launches, so the dialog is already gone when the
        // user returns.
        dialog.dismiss();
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
