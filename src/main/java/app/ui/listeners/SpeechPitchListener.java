/*
 * Turns the pitch seek bar's position into a pitch of progress / 10, keeps it in
 * TextToSpeechActivity.pitch and applies it to the activity's engine on every change.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import media.tool.djnamemixer.activity.TextToSpeechActivity;

public class SpeechPitchListener implements SeekBar.OnSeekBarChangeListener {

    public final TextToSpeechActivity activity;

    public SpeechPitchListener(TextToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 10 gives 1.0, the normal pitch; 15 gives 1.5.
        TextToSpeechActivity.pitch = (float) progress / 10;
        activity.tts.setPitch(TextToSpeechActivity.pitch);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
