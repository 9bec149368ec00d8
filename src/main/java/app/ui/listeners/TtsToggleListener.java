package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import media.tool.djnamemixer.activity.TextToSpeechActivity;

/**
 * Switches the echo on or off; stops and resets any playing audio and shows the content layout
 * only while the echo is on.
 */
public class TtsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final TextToSpeechActivity activity;

    public TtsToggleListener(TextToSpeechActivity activity) {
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
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.contentLayout.setVisibility(View.GONE);
        }
    }
}
