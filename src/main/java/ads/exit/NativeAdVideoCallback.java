/*
 * Video lifecycle callback set by NativeAdViewBinder, whose end-of-video hook takes no action.
 */
package ads.exit;

import com.google.android.gms.ads.VideoController;

public class NativeAdVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public NativeAdVideoCallback(NativeAdViewBinder parent) {
    }

    @Override
    public void onVideoEnd() {
    }
}
