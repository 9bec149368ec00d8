/*
 * Video lifecycle callback whose constructor keeps nothing from the activity and whose video-end
 * handler does nothing.
 */
package ads.exit;

import com.google.android.gms.ads.VideoController;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

public class AdCloseCallbackImpl extends VideoController.VideoLifecycleCallbacks {
	public AdCloseCallbackImpl(ExitActivity exitActivity) {

	}

	@Override
	public void onVideoEnd() {

	}
}
