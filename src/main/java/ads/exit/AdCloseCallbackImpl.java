package ads.exit;

import gb.j_2;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

/**
 * Close callback with an empty body; closing an ad triggers nothing.
 */
public class AdCloseCallbackImpl extends j_2.a_2 {
	public AdCloseCallbackImpl(ExitActivity exitActivity) {

	}

	@Override
	public void a() {

	}
}
