package app.ui.listeners;

import media.tool.djnamemixer.activity.RecordedAudioActivity;

/**
 * Empty callback; both overrides do nothing.
 */
public class RecordedAudioCallback extends bb.h_2 {

    public RecordedAudioCallback(RecordedAudioActivity recordedAudioActivity) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {

    }

}
