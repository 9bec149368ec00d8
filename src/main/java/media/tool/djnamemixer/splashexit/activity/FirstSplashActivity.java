package media.tool.djnamemixer.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ads.exit.SplashAdCallback;
import ads.exit.TermsAcceptListener;
import ads.exit.TermsContinueListener;
import config.AppConfig;
import exitdata.ExitDataLoader;
import exitmodel.ExitApp;
import media.tool.djnamemixer.R;

/**
 * Launcher. The first launch shows the terms screen; once the terms were accepted, the splash waits
 * on its interstitial (SplashAdCallback) and then opens the start screen. The terms screen also
 * loads the exit data, whose privacy link the terms link shows.
 */
public class FirstSplashActivity extends AppCompatActivity implements ExitDataLoader.Callback {
    public CheckBox termsCheckBox;
    public ExitDataLoader adManager;
    /**
     * Starts false, so the terms path never counts as a pending timer.
     */
    public boolean timerPending = false;
    public boolean proceedAllowed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new ExitDataLoader();
        // Built before the layout choice, so the ad below loads on both the splash path and the
        // terms path.
        adManager.loader = new InterstitialAd(this);
        adManager.loader.setAdUnitId(getString(R.string.admob_interstitial));
        adManager.loader.setAdListener(new SplashAdCallback(this));

        // getBoolean defaults to false, so a first install always takes the terms path.
        if (AppConfig.getBoolean(this, "checkTerms")) {
            setContentView(R.layout.activity_splash);
            // SplashAdCallback's runnables move on only while this timer is pending.
            timerPending = true;
        } else {
            setContentView(R.layout.activity_terms);
            termsCheckBox = findViewById(R.id.terms_check);
            findViewById(R.id.terms_accept).setOnClickListener(new TermsAcceptListener(this));
            findViewById(R.id.terms_link).setOnClickListener(new TermsContinueListener(this));
            // When offline, the loader makes no request and AppConfig.privacyLink stays as it was.
            adManager.load(this, "/app_link/media_tool_app_exit/", AppConfig.isOnline(this));
        }
        // Runs on both paths; on the terms path the ad loads while the terms are on screen.
        adManager.loader.impl.loadAd(new AdRequest.Builder().build().params);
    }

    @Override
    public void onExitDataLoaded(ArrayList<ExitApp> adList, boolean isInternetConnected) {
        // The loader has set the links already; the terms screen shows no list.
    }

    @Override
    public void onDestroy() {
        // A splash that was left does not open the start screen any more.
        proceedAllowed = false;
        super.onDestroy();
    }

    public static CheckBox getTermsCheckBox(FirstSplashActivity activity) {
        return activity.termsCheckBox;
    }

    public static ExitDataLoader getAdManager(FirstSplashActivity activity) {
        return activity.adManager;
    }

    public static boolean isTimerPending(FirstSplashActivity activity) {
        return activity.timerPending;
    }

    public static void clearTimerPending(FirstSplashActivity activity) {
        activity.timerPending = false;
    }

    public static boolean isProceedAllowed(FirstSplashActivity activity) {
        return activity.proceedAllowed;
    }

    public static void setProceedAllowed(FirstSplashActivity activity, boolean allowed) {
        activity.proceedAllowed = allowed;
    }

    /**
     * The splash is finished so it is not left in the back stack under the start screen.
     */
    public static void openMainScreen(FirstSplashActivity activity) {
        activity.startActivity(new Intent(activity, SecongSplashActivity.class));
        activity.finish();
    }
}
