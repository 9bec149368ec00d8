// Stand-in for the Google Mobile Ads SDK's unified native ad implementation (its images and icon).
package com.google.android.gms.ads.internal;

import java.util.List;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.NativeAd.Image;

public abstract class NativeAdDetails extends UnifiedNativeAd {
    public List<Image> images;
    public NativeAdImageAsset icon;
}
