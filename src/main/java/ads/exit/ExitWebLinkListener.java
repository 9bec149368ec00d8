/*
 * Click handler that opens WebActivity only when the device is online and AppConfig.privacyLink is
 * set; otherwise it shows a short toast.
 */
package ads.exit;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;
import media.tool.djnamemixer.splashexit.activity.WebActivity;

import config.AppConfig;

public class ExitWebLinkListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitWebLinkListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        // Both conditions lead to the same toast, so a null link while online also reports no
        // internet connection. The intent starting WebActivity carries no extras.
        if (AppConfig.isOnline(activity) && AppConfig.privacyLink != null) {
            Intent intent = new Intent(activity, WebActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
