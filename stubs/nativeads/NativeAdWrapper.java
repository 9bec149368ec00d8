// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (ib.j_2 with plain getter names) and its OnUnifiedNativeAdLoadedListener (NativeAdWrapperCallback).
package nativeads;

import adsdk.FullScreenContentCallback;
import ib.j_2;

public abstract class NativeAdWrapper extends j_2 {
    public String getHeadline() {
        return d();
    }

    public String getBody() {
        return b();
    }

    public String getCallToAction() {
        return c();
    }

    public String getPrice() {
        return e();
    }

    public String getStore() {
        return g();
    }

    public Double getStarRating() {
        return f();
    }

    public String getAdvertiser() {
        return a();
    }

    public FullScreenContentCallback getFullScreenCallback() {
        return h();
    }

    public interface NativeAdWrapperCallback {
        void onNativeAdLoaded(NativeAdWrapper ad);
    }
}
