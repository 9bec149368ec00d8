/*
 * Listens for a Facebook native ad load and then inflates ad_native_facebook into the given
 * NativeAdLayout. It fills the text views, places the ad options view, and registers the title and
 * call-to-action as clickable. Load errors are only written to the error log, and the click,
 * impression and media callbacks take no action.
 */
package ads.exit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import media.tool.djnamemixer.R;

/**
 * Binds the assets of a loaded Facebook native ad to the inflated layout
 * and adds it to the native ad container.
 */
public class FacebookNativeAdListener implements NativeAdListener {

    /**
     * Used only as the source of the LayoutInflater in onAdLoaded.
     */
    public final AdLoaderActivity parent;

    /**
     * Ad whose assets are read and whose views are registered. The ad argument of each callback is
     * ignored, so this must be the ad that fires them.
     */
    public final NativeAd nativeAd;
    public final NativeAdLayout adLayout;
    public final Context context;


    public FacebookNativeAdListener(AdLoaderActivity parent, NativeAd nativeAd, NativeAdLayout adLayout, Context context) {
        this.parent = parent;
        this.nativeAd = nativeAd;
        this.adLayout = adLayout;
        this.context = context;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("hik's", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Drops views registered by an earlier load before the new layout is bound, so interaction
        // tracking follows the fresh views.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(parent);

        // Inflated with adLayout as parent for its layout params but not attached by the inflater,
        // then added explicitly. The container is not cleared, so each load adds one more child.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_native_facebook, adLayout, false);
        adLayout.addView(adView);


        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        // The choices container is emptied before the options view goes in at index 0, so it holds
        // exactly one options view per bound layout.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when there is no call to action. Its
        // text is set in both cases.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button react to clicks, while the media and icon
        // views go to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
