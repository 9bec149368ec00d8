package ads.exit;

import adsdk.FullScreenContentCallback;

/**
 * Video end events are ignored.
 */
public class NativeAdVideoCallback extends FullScreenContentCallback.FullScreenContentCallbackImpl {
    public NativeAdVideoCallback(NativeAdViewBinder parent) {
    }

    @Override
    public void onVideoEnd() {
    }
}
