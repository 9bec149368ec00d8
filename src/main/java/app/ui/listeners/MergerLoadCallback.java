/*
 * Receives the result of loading the ffmpeg runner and ignores both outcomes; the merger passed in
 * is not kept.
 */
package app.ui.listeners;

import ffmpeg.FfmpegLoadCallback;

public class MergerLoadCallback extends FfmpegLoadCallback {

    public MergerLoadCallback(AudioMerger audioMerger) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

}
