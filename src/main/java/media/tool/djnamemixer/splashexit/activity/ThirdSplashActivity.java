package media.tool.djnamemixer.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import ads.exit.HideLoaderRunnable;
import ads.exit.InterstitialListener;
import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.FirstActivity;

/**
 * Loading screen: a loader view covers the content while the Facebook interstitial loads; it goes
 * away when the ad shows, after its error (InterstitialListener) or after its own timer. The content
 * opens the home list and leaves this screen, so back from home returns to the start screen.
 */
public class ThirdSplashActivity extends AppCompatActivity {
    /**
     * Public so the ads.exit helpers given this activity can reach the loader and the ad; both
     * stay null until onCreate sets them.
     */
    public View loaderView;
    public InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        loaderView = findViewById(R.id.loader_view);
        findViewById(R.id.open_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThirdSplashActivity.this, FirstActivity.class));
                // Leaving this screen before home opens keeps it off the back stack.
                finish();
            }
        });

        interstitial = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        // The listener goes on before loadAd, so no load result arrives without it.
        interstitial.setAdListener(new InterstitialListener(this));
        interstitial.loadAd();
        // The no-argument Handler binds to the looper of the thread running onCreate, so the 5000
        // ms timer fires on the UI thread.
        new Handler().postDelayed(new HideLoaderRunnable(this), 5000L);
    }

    @Override
    public void onDestroy() {
        // Releases the ad loaded in onCreate before the activity itself is torn down.
        interstitial.destroy();
        super.onDestroy();
    }

    /**
     * Returns the field as it stands: null if onCreate has not yet run.
     */
    public static View getLoaderView(ThirdSplashActivity activity) {
        return activity.loaderView;
    }

    public static InterstitialAd getInterstitial(ThirdSplashActivity activity) {
        return activity.interstitial;
    }
}
