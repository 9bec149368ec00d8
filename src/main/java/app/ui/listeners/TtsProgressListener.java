/*
 * Listens for text-to-speech utterance events. Start and error are only logged; onDone decides
 * where the spoken track (MainActivity.pathTwo and titleTwo) points. Without echo or
 * playAfterSynth, the finished audio file becomes the spoken track and the screen closes. With
 * playAfterSynth set and echo off, onDone only logs.
 */
package app.ui.listeners;

import app.ui.WaitDialog;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import media.tool.djnamemixer.activity.MainActivity;
import media.tool.djnamemixer.activity.TextToSpeechActivity;

public class TtsProgressListener extends UtteranceProgressListener {

    public final TextToSpeechActivity activity;

    public TtsProgressListener(TextToSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String utteranceId) {
        Log.d("speechTest", "started");
    }

    @Override
    public void onError(String utteranceId) {
        Log.d("speechTest", "error");
    }

    @Override
    public void onDone(String utteranceId) {
        // With the echo on it runs the echo filter and points the spoken track at outputPath.
        if (activity.echoOn) {
            Log.d("speechTest", "elseee");
            activity.new EchoTask(null).execute();
            // The path is set as soon as the task is launched, not when it ends.
            MainActivity.pathTwo = activity.outputPath;
            // The title is the text after the last slash, so a/b/voice.wav gives voice.wav.
            MainActivity.titleTwo = MainActivity.pathTwo.substring(MainActivity.pathTwo.lastIndexOf("/") + 1);
        } else if (!activity.playAfterSynth) {
            Log.d("speechTest", "ifff");
            MainActivity.pathTwo = activity.audioFile.getAbsolutePath();
            MainActivity.titleTwo = MainActivity.pathTwo.substring(MainActivity.pathTwo.lastIndexOf("/") + 1);
            WaitDialog.dismiss();
            activity.finish();
        }
        Log.d("speechTest", "done");
    }
}
