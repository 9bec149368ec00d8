// Stand-in for the Google Mobile Ads SDK's AdListener: ad events, each ignored unless overridden.
package adsdk;

public abstract class AdErrorCallback {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
