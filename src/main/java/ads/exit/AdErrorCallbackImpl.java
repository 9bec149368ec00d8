/*
 * AdMob listener whose constructor ignores the activity it receives and whose load-failure handler
 * is empty.
 */
package ads.exit;

import com.google.android.gms.ads.AdListener;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

public class AdErrorCallbackImpl extends AdListener {
	public AdErrorCallbackImpl(ExitActivity exitActivity) {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}
}
