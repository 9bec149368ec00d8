// Stand-in for the Google Mobile Ads SDK's InterstitialAd: every load reports no fill to its listener on the main looper, it is never loaded and show does nothing.
package gb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdErrorCallback;
import adsdk.AdRequestParams;

public class i_2 {
    public final Loader a = new Loader();

    public i_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the ad listener. */
    public void a(AdErrorCallback listener) {
        a.listener = listener;
    }

    public boolean isLoaded() {
        return a.b();
    }

    public void show() {
        a.c();
    }

    public static class Loader {
        public AdErrorCallback listener;

        /** Loads an ad for the request. */
        public void a(AdRequestParams request) {
            final AdErrorCallback target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(d_2.ERROR_CODE_NO_FILL));
            }
        }

        /** Whether an ad is loaded. */
        public boolean b() {
            return false;
        }

        /** Shows the loaded ad. */
        public void c() {
        }
    }
}
