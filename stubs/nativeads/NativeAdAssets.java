// Stand-in for the Google Mobile Ads SDK's NativeAd, the holder of the native image type.
package nativeads;

public abstract class NativeAdAssets {
    public abstract static class NativeImage {
    }
}
