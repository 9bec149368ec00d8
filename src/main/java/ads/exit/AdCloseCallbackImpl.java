package ads.exit;

import adsdk.FullScreenContentCallback;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

/**
 * Close callback with an empty body; closing an ad triggers nothing.
 */
public class AdCloseCallbackImpl extends FullScreenContentCallback.FullScreenContentCallbackImpl {
	public AdCloseCallbackImpl(ExitActivity exitActivity) {

	}

	@Override
	public void onVideoEnd() {

	}
}
