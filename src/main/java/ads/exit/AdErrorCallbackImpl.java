package ads.exit;

import gb.b_2;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

/**
 * Error callback with an empty body, so load errors are ignored.
 */
public class AdErrorCallbackImpl extends b_2 {
	public AdErrorCallbackImpl(ExitActivity exitActivity) {

	}

	@Override
	public void a(int errorCode) {

	}
}
