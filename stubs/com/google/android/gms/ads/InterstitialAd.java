// Stand-in for the Google Mobile Ads SDK's InterstitialAd: every load reports no fill to its listener on the main looper, it is never loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.AdRequestParams;

public class InterstitialAd {
    public final Impl impl = new Impl();

    public InterstitialAd(Context context) {
    }

    /**
     * Ignores the ID, where the SDK keeps it for the ad requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        impl.listener = listener;
    }

    public boolean isLoaded() {
        return impl.isLoaded();
    }

    public void show() {
        impl.show();
    }

    /** The ad behind the public methods: it loads, reports whether it is loaded and shows. */
    public static class Impl {
        public AdListener listener;

        public void loadAd(AdRequestParams request) {
            final AdListener target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
            }
        }

        public boolean isLoaded() {
            return false;
        }

        public void show() {
        }
    }
}
