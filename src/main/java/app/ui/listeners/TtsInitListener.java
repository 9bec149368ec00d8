/*
 * Logs the text-to-speech engine's start-up status and, once the engine is usable, sets the
 * activity's engine language to UK English.
 */
package app.ui.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

import media.tool.djnamemixer.activity.TextToSpeechActivity;

public class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TextToSpeechActivity activity;

    public TtsInitListener(TextToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        Log.d("ttsStatus", status + "");
        // Any status other than ERROR, including SUCCESS, is treated as ready.
        if (status != TextToSpeech.ERROR) {
            activity.tts.setLanguage(Locale.UK);
        }
    }
}
