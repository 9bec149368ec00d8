/*
 * Receives a loaded unified native ad and inflates the ad_unified layout.
 * ExitActivity.bindNativeAd then fills that layout, and the filled view becomes the only child of
 * the container given at construction.
 */
package ads.exit;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.splashexit.activity.ExitActivity;

public class ExitNativeAdCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ExitActivity activity;
    public final LinearLayout layout;

    public ExitNativeAdCallback(ExitActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Inflates the ad layout without a parent; it is attached below only after bindNativeAd has
        // filled it.
        UnifiedNativeAdView view = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        ExitActivity.bindNativeAd(activity, ad, view);
        // Clearing first means a later load replaces the previous ad view instead of stacking
        // beside it.
        layout.removeAllViews();
        layout.addView(view);
    }
}
