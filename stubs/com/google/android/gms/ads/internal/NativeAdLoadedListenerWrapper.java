// Stand-in for the Google Mobile Ads SDK's wrapper of a native ad loaded listener.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListenerWrapper {
    public NativeAdLoadedListenerWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
