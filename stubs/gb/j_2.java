// Stand-in for the Google Mobile Ads SDK's VideoController, under its obfuscated name: FullScreenContentCallback.
package gb;

import adsdk.FullScreenContentCallback;

public class j_2 extends FullScreenContentCallback {
    public void a(FullScreenContentCallbackImpl callback) {
        setCallback(callback);
    }

    public boolean a() {
        return hasVideoContent();
    }
}
