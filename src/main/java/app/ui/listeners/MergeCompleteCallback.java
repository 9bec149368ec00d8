package app.ui.listeners;

import ffmpeg.FfmpegLoadCallback;

/**
 * Empty callback handed to the ffmpeg loader; both overrides do nothing.
 */
public class MergeCompleteCallback extends FfmpegLoadCallback {

    public MergeCompleteCallback(AudioMerger audioMerger) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

}
