/*
 * Opens WebActivity when the terms box on the first splash screen is checked, and shows a short
 * toast otherwise. Unlike the accept listener, it stores nothing and shows no ad.
 */
package ads.exit;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import media.tool.djnamemixer.splashexit.activity.FirstSplashActivity;
import media.tool.djnamemixer.splashexit.activity.WebActivity;

public class TermsContinueListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public TermsContinueListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FirstSplashActivity.getTermsCheckBox(activity).isChecked()) {
            // Explicit intent naming WebActivity by class, so no other app is asked to handle it.
            Intent intent = new Intent(activity, WebActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Please Check Teams Service", Toast.LENGTH_SHORT).show();
        }
    }
}
