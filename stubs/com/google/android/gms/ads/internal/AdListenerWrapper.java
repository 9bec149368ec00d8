// Stand-in for the Google Mobile Ads SDK's wrapper of an ad listener.
package com.google.android.gms.ads.internal;

import adsdk.AdErrorCallback;

public class AdListenerWrapper {
    public final AdErrorCallback listener;

    public AdListenerWrapper(AdErrorCallback listener) {
        this.listener = listener;
    }
}
