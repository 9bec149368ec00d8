package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import media.tool.djnamemixer.activity.RecordedAudioActivity;

/**
 * Switches the echo on or off; any playing audio is stopped and reset first, and the echo
 * controls show only while the echo is on.
 */
public class RecordedAudioToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final RecordedAudioActivity activity;

    public RecordedAudioToggleListener(RecordedAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.player != null) {
            activity.player.stop();
            activity.player.reset();
        }
        activity.echoOn = isChecked;
        if (activity.echoOn) {
            activity.echoContainer.setVisibility(View.VISIBLE);
        } else {
            activity.echoContainer.setVisibility(View.GONE);
        }
    }
}
