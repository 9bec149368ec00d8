package app.ui.listeners;

/**
 * Empty callback handed to the ffmpeg loader; both overrides do nothing.
 */
public class MergeCompleteCallback extends bb.h_2 {

    public MergeCompleteCallback(AudioMerger audioMerger) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

}
