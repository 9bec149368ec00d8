/*
 * Deprecated base class for NativeAdContent and NativeAdContentLite. It carries click, visibility
 * and video flags, a primary and a secondary view, a video controller and an extras Bundle. Its
 * reset, bind, unbind, track and click-handler hooks all have empty bodies.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;

import java.util.Map;

import com.google.android.gms.ads.internal.AdAnnotation;

@AdAnnotation
@Deprecated
public class NativeAdView {
    public boolean clickable;

    public boolean visible;

    public View primaryView;

    public View secondaryView;

    public boolean hasVideo;

    /**
     * Initialised at construction, so every subclass starts with an empty, non-null Bundle.
     */
    public Bundle extras = new Bundle();

    public VideoController videoController;

    public void reset() {
    }

    public void bindView(final View view) {
    }

    @Deprecated
    public void unbindView(final View view) {
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
            Map<String, View> nonClickableAssetViews) {
    }

    public void setClickHandler(View assetView) {
    }
}
