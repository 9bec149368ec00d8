package ads.exit;

import adsdk.FullScreenContentCallback;

/**
 * Video end events are ignored.
 */
public class NativeVideoEndListener extends FullScreenContentCallback.FullScreenContentCallbackImpl {
    public NativeVideoEndListener(SecondaryNativeAdViewBinder parent) {
    }

    @Override
    public void onVideoEnd() {
    }
}
