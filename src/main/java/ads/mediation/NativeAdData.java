/*
 * Public holder for native ad assets and display state. It carries text fields, images, optional
 * price, rating and store, media and image views, a video controller, flags and an extras Bundle.
 * It also has hooks to reset and to bind, track and unbind views.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;

import java.util.List;
import java.util.Map;

import com.google.android.gms.ads.internal.AdAnnotation;
import com.google.android.gms.ads.formats.NativeAd.Image;

@AdAnnotation
public class NativeAdData {
    public String headline;
    public List<Image> images;
    public String body;
    public Image icon;
    public String callToAction;
    public String price;
    /**
     * Boxed Double, so an absent rating can be null, unlike the primitive double in
     * NativeAdContent.
     */
    public Double starRating;
    public String store;
    public String advertiser;
    public boolean hasVideo;
    public View mediaView;
    public View imageView;
    public VideoController videoController;
    public boolean clickable;
    public boolean visible;
    /**
     * Created when the instance is, so extras starts empty and non-null.
     */
    public Bundle extras = new Bundle();
    public Object nativeAdObject;

    public void reset() {
    }

    public void bindView(View nativeAdView) {
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
            Map<String, View> nonClickableAssetViews) {
        throw null;

    }

    public void unbindView(View nativeAdView) {
    }
}
