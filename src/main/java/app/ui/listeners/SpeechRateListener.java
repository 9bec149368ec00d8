/*
 * Turns the rate seek bar's position into a speech rate of progress / 10, keeps it in
 * TextToSpeechActivity.speed and applies it to the activity's engine on every change.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import media.tool.djnamemixer.activity.TextToSpeechActivity;

public class SpeechRateListener implements SeekBar.OnSeekBarChangeListener {

    public final TextToSpeechActivity activity;

    public SpeechRateListener(TextToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 10 gives 1.0, the normal rate; 5 gives half speed.
        TextToSpeechActivity.speed = (float) progress / 10;
        activity.tts.setSpeechRate(TextToSpeechActivity.speed);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
