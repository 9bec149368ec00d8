/*
 * Handles the terms accept button on the first splash screen. With the box checked, it stores the
 * choice under checkTerms, opens the main screen and shows the splash ad. Unchecked, it shows a
 * short toast.
 */
package ads.exit;

import android.view.View;
import android.widget.Toast;

import media.tool.djnamemixer.splashexit.activity.FirstSplashActivity;
import config.AppConfig;

public class TermsAcceptListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public TermsAcceptListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FirstSplashActivity.getTermsCheckBox(activity).isChecked()) {
            // The stored value is always true here, since this branch already required the box to
            // be checked.
            AppConfig.setBoolean(activity, "checkTerms",
                    FirstSplashActivity.getTermsCheckBox(activity).isChecked());
            FirstSplashActivity.openMainScreen(activity);
            FirstSplashActivity.getAdManager(activity).loader.show();
        } else {
            Toast.makeText(activity, "Please Check Teams Service", Toast.LENGTH_SHORT).show();
        }
    }
}
