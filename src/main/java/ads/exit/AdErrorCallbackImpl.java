package ads.exit;

import adsdk.AdErrorCallback;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

/**
 * Error callback with an empty body, so load errors are ignored.
 */
public class AdErrorCallbackImpl extends AdErrorCallback {
	public AdErrorCallbackImpl(ExitActivity exitActivity) {

	}

	@Override
	public void onAdFailed(int errorCode) {

	}
}
