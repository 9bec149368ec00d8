/*
 * Maps a seek bar directly onto the music stream volume. Each progress change, whether from the
 * user or from code, sets STREAM_MUSIC to the progress value. Progress is not scaled, so progress
 * 7 means volume index 7.
 */
package app.ui.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import media.tool.djnamemixer.activity.MainActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public VolumeSeekListener(MainActivity mainActivity, AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Flags of 0 change the volume without showing the system volume panel or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
