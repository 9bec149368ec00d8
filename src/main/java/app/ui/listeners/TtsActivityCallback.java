package app.ui.listeners;

import media.tool.djnamemixer.activity.TextToSpeechActivity;

/**
 * Empty callback; both overrides do nothing.
 */
public class TtsActivityCallback extends bb.h_2 {

    public TtsActivityCallback(TextToSpeechActivity textToSpeechActivity) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {

    }

}
