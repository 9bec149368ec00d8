// Stand-in for the Google Mobile Ads SDK's VideoController (no ad has video) and its VideoLifecycleCallbacks (FullScreenContentCallbackImpl).
package adsdk;

public class FullScreenContentCallback {
    public FullScreenContentCallbackImpl callback;

    public void setCallback(FullScreenContentCallbackImpl callback) {
        this.callback = callback;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class FullScreenContentCallbackImpl {
        public void onVideoEnd() {
        }
    }
}
