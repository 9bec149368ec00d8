// Stand-in for the Google Mobile Ads SDK's AdLoader: every native load reports no fill to the ad listener on the main looper.
package gb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import Db.SZ;
import adsdk.AdErrorCallback;

public class c_2 {
    public final SZ loader;

    public c_2(Context context, SZ loader) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        final AdErrorCallback listener = loader.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(d_2.ERROR_CODE_NO_FILL));
        }
    }
}
