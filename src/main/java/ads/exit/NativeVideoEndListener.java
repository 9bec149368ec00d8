/*
 * Video lifecycle callback set by SecondaryNativeAdViewBinder, whose end-of-video hook takes no
 * action.
 */
package ads.exit;

import com.google.android.gms.ads.VideoController;

public class NativeVideoEndListener extends VideoController.VideoLifecycleCallbacks {
    public NativeVideoEndListener(SecondaryNativeAdViewBinder parent) {
    }

    @Override
    public void onVideoEnd() {
    }
}
