/*
 * Load callback for the text-to-speech screen's ffmpeg runner; it ignores both outcomes and does
 * not store the activity.
 */
package app.ui.listeners;

import ffmpeg.FfmpegLoadCallback;

import media.tool.djnamemixer.activity.TextToSpeechActivity;

public class TtsActivityCallback extends FfmpegLoadCallback {

    public TtsActivityCallback(TextToSpeechActivity textToSpeechActivity) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {

    }

}
