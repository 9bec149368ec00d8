/*
 * Builds a fresh ad_unified_secondary view from a loaded unified native ad and makes it the single
 * child of the container passed in. Whether the ad has video content decides if the MediaView or
 * the first image fills the media slot. Asset views are registered first, then filled or hidden,
 * and setNativeAd is called once binding is done.
 */
package ads.exit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.internal.NativeAdDetails;
import com.google.android.gms.ads.internal.NativeAdImageAsset;
import media.tool.djnamemixer.R;

/**
 * Binds the assets of a loaded native ad to the inflated ad view
 * and shows it in the given container.
 */
public class SecondaryNativeAdViewBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdLoaderActivity parent;
    public final LinearLayout layout;

    public SecondaryNativeAdViewBinder(AdLoaderActivity parent, LinearLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // No parent is passed, so a new view is made per load and attached only in the last two
        // lines.
        UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) parent.getLayoutInflater()
                .inflate(R.layout.ad_unified_secondary, null);
        VideoController videoController = ad.getVideoController();
        // The controller is read up front because its hasVideoContent result chooses between media
        // and image.
        videoController.setVideoLifecycleCallbacks(new NativeVideoEndListener(this));

        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = nativeAdView.findViewById(R.id.ad_image);


        // One of the two media views stays visible, and the other becomes GONE.
        if (videoController.hasVideoContent()) {

            nativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            nativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Reads images.get(0) via the internal NativeAdDetails and NativeAdImageAsset casts.
            // An ad without video must be of that class and hold at least one image.
            mainImageView.setImageDrawable(((NativeAdImageAsset) ((NativeAdDetails) ad).images.get(0)).drawable);
        }

        // Registration has to come before the getter casts below, which hand back these same child
        // views.
        nativeAdView
                .setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView
                .setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
        ((Button) nativeAdView.getCallToActionView())
                .setText(ad.getCallToAction());

        // No icon collapses its view with GONE. The optional price, store, rating and advertiser
        // below are hidden with INVISIBLE and keep their space.
        if (((NativeAdDetails) ad).icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView())
                    .setImageDrawable(((NativeAdDetails) ad).icon
                            .drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
        }

        // The Double rating is narrowed for RatingBar, e.g. 3.0 becomes 3.0f.
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after all asset views are registered and filled.
        nativeAdView.setNativeAd(ad);


        // Each load clears the container, so only the latest ad view remains.
        layout.removeAllViews();
        layout.addView(nativeAdView);
    }
}
