/*
 * Load callback for the recorded-audio screen's ffmpeg runner; it ignores both outcomes and does
 * not store the activity.
 */
package app.ui.listeners;

import ffmpeg.FfmpegLoadCallback;

import media.tool.djnamemixer.activity.RecordedAudioActivity;

public class RecordedAudioCallback extends FfmpegLoadCallback {

    public RecordedAudioCallback(RecordedAudioActivity recordedAudioActivity) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {

    }

}
