// Stand-in for the Google Mobile Ads SDK's wrapper of native ad options, as the ad loader builder and a mediation configuration take them.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class NativeAdRequestOptions {
    public NativeAdRequestOptions(NativeAdOptions nativeAdOptions) {
    }
}
