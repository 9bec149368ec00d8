// Stand-in for the Google Mobile Ads SDK's native ad image (its drawable).
package com.google.android.gms.ads.internal;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

public abstract class NativeAdImageAsset extends NativeAd.Image {
    public Drawable drawable;
}
