package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import media.tool.djnamemixer.activity.TextToSpeechActivity;

/**
 * Switches auto-speak mode; stops and resets any playing audio and shows the content layout only
 * while auto-speak is on.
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
        activity.autoSpeak = isChecked;
        if (activity.autoSpeak) {
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.contentLayout.setVisibility(View.GONE);
        }
    }
}
