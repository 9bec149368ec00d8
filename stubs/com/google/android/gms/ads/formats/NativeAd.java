// Stand-in for the Google Mobile Ads SDK's NativeAd, the holder of the native image type.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public abstract static class Image {
    }
}
