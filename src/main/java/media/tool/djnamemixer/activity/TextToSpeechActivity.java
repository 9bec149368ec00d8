/*
 * Reads text from an edit field, speaks it with the platform speech engine, and can render it to a
 * file and pass that file through an ffmpeg echo filter. synthesizeSpeech writes the speech to
 * SpeechAudio.mp3 with a progress listener attached, and EchoTask runs ffmpeg over that file into
 * EchoTextToSpeech.mp3. FfmpegCallback then either plays the result or closes the screen,
 * depending on playAfterSynth. The echo settings live in static MediaHelper fields that
 * EchoParamActivity edits; onResume copies them back into echoFilter and the labels. The back
 * button and the back layout both reset those settings and shut down the engine and player.
 */
package media.tool.djnamemixer.activity;

import app.ui.WaitDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;

import errors.FfmpegException;

import ffmpeg.FfmpegCallbackBase;
import ffmpeg.FfmpegRunner;

import java.io.File;
import java.io.IOException;

import media.tool.djnamemixer.R;

import app.ui.listeners.MediaHelper;
import app.ui.listeners.SpeechPitchListener;
import app.ui.listeners.SpeechRateListener;
import app.ui.listeners.TtsActivityCallback;
import app.ui.listeners.TtsInitListener;
import app.ui.listeners.TtsProgressListener;
import app.ui.listeners.TtsToggleListener;

/**
 * The fields are public so the listener classes built with this activity can read and change them;
 * speech, the player and ffmpeg state all hang off this one instance.
 */
public class TextToSpeechActivity extends AppCompatActivity implements View.OnClickListener {

    public Button speakButton;
    public SeekBar speedSeekBar, pitchSeekBar;
    public RelativeLayout backLayout;
    public TextView playLabel;
    public SwitchCompat echoSwitch;
    /**
     * Written by synthesizeSpeech and then read by EchoTask as the ffmpeg input, so a synthesis
     * must come before any echo run.
     */
    public File audioFile;

    public EditText inputText;
    public String inputTextValue;
    public RelativeLayout chorusLayout, decayLayout, delayLayout, volumeLayout;
    public TextView chorusText, delayText, decayText, volumeText;
    /**
     * Static, so speed and pitch outlive the activity within the process and are restored into the
     * seek bars the next time it is created.
     */
    public static float pitch = 1, speed = 1;
    public LinearLayout contentLayout;
    public TextToSpeech tts;
    public MediaPlayer player;
    /**
     * Shared runner obtained in onCreate; EchoTask.doInBackground hands it each echo command.
     */
    public FfmpegRunner ffmpegRunner;
    /**
     * Built from the MediaHelper statics at construction; onResume and both reset paths rebuild
     * it, since later edits to those fields do not flow back here on their own.
     */
    public String echoFilter = "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2 + ":" + MediaHelper.param3 + ":" + MediaHelper.defaultVolume;
    /**
     * Set in EchoTask.onPreExecute and read by FfmpegCallback.onFinish, both for playback and for
     * the media scan.
     */
    public String outputPath;
    /**
     * Starts true to match the switch being checked in onCreate; the speak button branches on it.
     */
    public boolean echoOn = true;
    /**
     * Read once an echo run finishes: true plays the result, false shuts down the engine and
     * closes the screen.
     */
    public boolean playAfterSynth = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_speech);

        backLayout = findViewById(R.id.back_layout);
        playLabel = findViewById(R.id.play_label);
        inputText = findViewById(R.id.input_data);
        speedSeekBar = findViewById(R.id.seek_speed);
        pitchSeekBar = findViewById(R.id.seek_pitch);
        speakButton = findViewById(R.id.speak);
        decayLayout = findViewById(R.id.decay_layout);
        decayText = findViewById(R.id.decay_text);
        delayLayout = findViewById(R.id.delay_layout);
        delayText = findViewById(R.id.delay_text);
        chorusLayout = findViewById(R.id.chorus_layout);
        chorusText = findViewById(R.id.chorus_text);
        volumeLayout = findViewById(R.id.volume_layout);
        volumeText = findViewById(R.id.volume_text);
        echoSwitch = findViewById(R.id.switchMaterial);
        contentLayout = findViewById(R.id.contentLayout);


        // Created up front so the stop and reset calls in onClick and onResume always have a
        // player to act on.
        player = new MediaPlayer();

        try {

            // Loading is given TtsActivityCallback; any exception from getting or loading the
            // runner is swallowed, so the screen still opens.
            if (ffmpegRunner == null) {
                ffmpegRunner = FfmpegRunner.getInstance(TextToSpeechActivity.this);
            }
            ffmpegRunner.load(new TtsActivityCallback(this));

        } catch (Exception e) {

        }
        backLayout.setOnClickListener(this);
        playLabel.setOnClickListener(this);
        speakButton.setOnClickListener(this);

        decayLayout.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        chorusLayout.setOnClickListener(this);
        volumeLayout.setOnClickListener(this);

        // Shows the current echo values, which onBackPressed and the back layout reset to 0.6,
        // 0.6, 110 and 0.5.
        decayText.setText(MediaHelper.param1);
        delayText.setText(MediaHelper.param2);
        chorusText.setText(MediaHelper.param3);
        volumeText.setText(MediaHelper.defaultVolume);
        Log.d("ffmpegTesting", "" + echoFilter);


        // create the TTS object and set the on-init listener
        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));

        // function to initialize and handle the speed seek bar
        speedSeekBar.setMax(20);
        // The listeners come first, so the restored values also reach the engine. The value is
        // truncated to an int, so a speed of 1.25 shows as progress 12.
        speedSeekBar.setOnSeekBarChangeListener(new SpeechRateListener(this));
        speedSeekBar.setProgress((int) (speed * 10));

        // function to initialize and handle the pitch seek bar
        pitchSeekBar.setMax(20);
        pitchSeekBar.setOnSeekBarChangeListener(new SpeechPitchListener(this));
        // Same order as the speed bar: the listener goes first so the restored pitch, e.g. 1 as
        // progress 10 of 20, reaches the engine.
        pitchSeekBar.setProgress((int) (pitch * 10));
        // Checked before the listener is attached, so this initial state fires no toggle callback
        // and echoOn keeps its initial true.
        echoSwitch.setChecked(true);
        echoSwitch.setOnCheckedChangeListener(new TtsToggleListener(this));

    }

    @Override
    public void onBackPressed() {
        // Putting back the starting echo values means the next visit to this screen opens with
        // them, since they are static and shared.
        MediaHelper.param1 = "0.6";
        MediaHelper.param2 = "0.6";
        MediaHelper.param3 = "110";
        MediaHelper.defaultVolume = "0.5";
        echoFilter =
                "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2 + ":"
                        + MediaHelper.param3 + ":" + MediaHelper.defaultVolume;
        // The engine and player are released for good here; the activity is leaving, so neither is
        // used again.
        tts.stop();
        tts.shutdown();
        player.stop();
        player.release();

        // Clears the second title and path kept on MainActivity, so that screen does not keep a
        // selection made before this one.
        MainActivity.titleTwo = null;
        MainActivity.pathTwo = null;
        super.onBackPressed();
    }

    /**
     * Static shortcut to fileExists, used by EchoTask to decide whether an old output must be
     * deleted.
     */
    public static boolean hasFile(TextToSpeechActivity context, String path) {
        return context.fileExists(path);
    }

    public final boolean fileExists(String path) {
        return new File(path).exists();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_label: {

                // Cuts off any speech in progress so it does not overlap the synthesis that
                // follows.
                if (tts.isSpeaking()) {
                    tts.stop();
                }

                if (inputText.getText().toString().trim().isEmpty()) {
                    inputText.setError(getString(R.string.please_input_text));
                } else {
                    if (player != null) {
                        player.stop();
                        player.reset();
                    }

                    // With this false, once the echo run finishes the engine is shut down and the
                    // screen closes instead of playing the file.
                    playAfterSynth = false;
                    synthesizeSpeech();
                }
            }
            break;
            // Does the same cleanup as onBackPressed, but also resets the player before releasing
            // it and closes the screen with finish().
            case (R.id.back_layout): {
                MediaHelper.param1 = "0.6";
                MediaHelper.param2 = "0.6";
                MediaHelper.param3 = "110";
                MediaHelper.defaultVolume = "0.5";
                echoFilter =
                        "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2 + ":"
                                + MediaHelper.param3 + ":" + MediaHelper.defaultVolume;
                tts.stop();
                tts.shutdown();
                if (player != null) {
                    player.stop();
                    player.reset();
                    player.release();
                }

                MainActivity.titleTwo = null;
                MainActivity.pathTwo = null;
                finish();
            }

            break;
            // With echo on, the text goes through the file and ffmpeg and plays when done; with
            // echo off it is spoken straight away and no file is written.
            case R.id.speak: {
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                if (tts.isSpeaking()) {
                    tts.stop();
                }

                // Set before the empty-text check; if the text is empty nothing is synthesized,
                // and the flag stays true until a later click sets it again.
                playAfterSynth = true;
                if (inputText.getText().toString().trim().isEmpty()) {
                    inputText.setError(getString(R.string.please_input_text));
                } else {
                    if (echoOn) {
                        synthesizeSpeech();
                    } else {
                        inputTextValue = inputText.getText().toString();
                        // QUEUE_FLUSH drops anything still queued, so only this text is spoken.
                        tts.speak(inputTextValue, TextToSpeech.QUEUE_FLUSH, null,
                                "utteranceId");
                    }

                }
            }
            break;
            // The four echo layouts open EchoParamActivity with pp 1 to 4 (decay, delay, chorus,
            // volume); the chosen value comes back through MediaHelper and is picked up in
            // onResume.
            case R.id.decay_layout: {

                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent echoParamActivity = new Intent(this, EchoParamActivity.class);
                echoParamActivity.putExtra("pp", 1);
                startActivity(echoParamActivity);

            }
            break;
            case R.id.delay_layout: {
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent echoParamActivity = new Intent(this, EchoParamActivity.class);
                echoParamActivity.putExtra("pp", 2);
                startActivity(echoParamActivity);
            }
            break;
            case R.id.chorus_layout: {
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent echoParamActivity = new Intent(this, EchoParamActivity.class);
                echoParamActivity.putExtra("pp", 3);
                startActivity(echoParamActivity);
            }
            break;
            case R.id.volume_layout: {
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent echoParamActivity = new Intent(this, EchoParamActivity.class);
                echoParamActivity.putExtra("pp", 4);
                startActivity(echoParamActivity);
            }
            break;
        }

    }

    /**
     * Runs again after EchoParamActivity closes, so the labels and the filter take in any value
     * the user just changed.
     */
    @Override
    public void onResume() {

        decayText.setText(MediaHelper.param1);
        delayText.setText(MediaHelper.param2);
        chorusText.setText(MediaHelper.param3);
        volumeText.setText(MediaHelper.defaultVolume);


        // With the reset values the filter reads aecho=0.6:0.6:110:0.5; in ffmpeg's aecho the four
        // fields are input gain, output gain, delay in milliseconds and decay.
        echoFilter =
                "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2 + ":"
                        + MediaHelper.param3 + ":" + MediaHelper.defaultVolume;

        // Stops any echo playback left running when the screen comes back to the front.
        player.stop();

        super.onResume();
    }


    /**
     * Checks the text again, since callers other than onClick could reach this method.
     */
    public final void synthesizeSpeech() {
        if (inputText.getText().toString().trim().isEmpty()) {
            inputText.setError(getString(R.string.please_input_text));
        } else {
            inputTextValue = inputText.getText().toString();


            // The directory is created if missing; the result of mkdirs is not checked, so a
            // failed create only shows up when the engine writes the file.
            File finalDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name_one)
                    + "/.TextToSpeech" + "/");
            if (!finalDir.exists()) {
                finalDir.mkdirs();
            }
            // A fixed name in that directory, so each synthesis overwrites the previous audio.
            audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name_one) + "/.TextToSpeech" + "/", "SpeechAudio.mp3");
            // The wait dialog stays up until FfmpegCallback dismisses it on failure or when the
            // run finishes.
            WaitDialog.show(this);
            // The listener is attached before synthesis starts, so it receives the events for this
            // utterance id.
            tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
            tts.synthesizeToFile(inputTextValue, null, audioFile, "utteranceId");
        }
    }

    /**
     * Renders the echo on a worker thread: onPreExecute sets up the output path, doInBackground
     * hands the command to the runner, and onPostExecute turns a refused command into a failure.
     */
    @SuppressLint("StaticFieldLeak")
    public class EchoTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each task builds its own callback, so the failed flag inside it covers only this run.
         */
        private final FfmpegCallback callback = new FfmpegCallback();
        /**
         * Holds the runner's exception message when execute throws; null means the command was
         * accepted.
         */
        private String rejected;

        public EchoTask(TtsInitListener listener) {
        }

        @Override
        public void onPreExecute() {

            Log.d("ffmpegTesting", "" + echoFilter);
            // Same hidden directory as the synthesized input, with a fixed output name.
            outputPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + getResources().getString(R.string.app_name_one) + "/.TextToSpeech/EchoTextToSpeech.mp3";
            // The old output is deleted first because the command passes no overwrite flag to
            // ffmpeg.
            if (hasFile(TextToSpeechActivity.this, outputPath)) {
                new File(outputPath).delete();
            }

            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            // All input streams are kept (-map 0), any video is copied untouched, and the audio
            // gets the echo then a 6.5-times volume boost, e.g. -af
            // aecho=0.6:0.6:110:0.5,volume=6.5.
            String[] cmd = {"-i", audioFile.getAbsolutePath(), "-map", "0", "-c:v", "copy", "-af", echoFilter + ",volume=6.5", outputPath};

            try {
                ffmpegRunner.execute(cmd, callback);
            } catch (FfmpegException e) {
                e.printStackTrace();
                rejected = e.getMessage();
            }


            return null;
        }

        /**
         * Runs on the UI thread, so the failure path can dismiss the dialog and show a toast.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A command the runner refused ends as a failed run.
            if (rejected != null) {
                callback.onFailure(rejected);
                callback.onFinish();
            }
        }
    }

    /**
     * Receives ffmpeg run events. A failure is noted for completion, which then keeps the screen
     * open; progress and success messages are logged.
     */
    private class FfmpegCallback extends FfmpegCallbackBase {
        /**
         * Set only by onFailure and never cleared, which is why each run needs a new callback.
         */
        private boolean failed = false;

        @Override
        public void onStart() {
            Log.d("ffmpegExecuting", "started");
        }

        // Command finished: play the result or close the screen
        @Override
        public void onFinish() {
            Log.d("ffmpegExecuting", "finished");
            // The dialog is dismissed here and in onFailure, so it closes whichever path ends the
            // run.
            WaitDialog.dismiss();
            // After a failed run the screen stays open and plays nothing.
            if (failed) {
                playAfterSynth = false;
                Toast.makeText(TextToSpeechActivity.this, "Could not add the echo", Toast.LENGTH_LONG).show();
                return;
            }
            // Playback uses the file at outputPath; prepare() is synchronous, so start() comes
            // only after the file is loaded.
            if (playAfterSynth) {
                try {
                    // A fresh player is used each time, so earlier stop or reset calls do not
                    // affect this one; the old one is released first.
                    player.release();
                    player = new MediaPlayer();
                    player.setDataSource(outputPath);
                    player.prepare();
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(TextToSpeechActivity.this, "Could not play the echo", Toast.LENGTH_LONG).show();
                }
                playAfterSynth = false;
            } else {
                // The play label path ends here: the engine is shut down and the screen closes
                // with the echoed file saved.
                tts.shutdown();
                finish();
            }
            // Scans the output file so it shows up for media apps.
            scanMediaFile(TextToSpeechActivity.this, new File(outputPath));
        }

        // Progress output
        @Override
        public void onProgress(String message) {
            Log.d("ffmpegExecuting", "onProgress :>> " + message);
        }

        // Command failed
        @Override
        public void onFailure(String message) {
            // Marks the run so that the following onFinish skips playback and shows the error
            // toast.
            failed = true;
            WaitDialog.dismiss();
            Log.d("ffmpegExecuting", "Failed :>> " + message);
        }

        // Command succeeded
        @Override
        public void onSuccess(String message) {
            Log.d("ffmpegExecuting", "Succeed :>> " + message);
        }


    }

    /**
     * Uses the application context for the scan; the null MIME list leaves the type to the
     * scanner, and the result goes to a listener that ignores it.
     */
    public static void scanMediaFile(TextToSpeechActivity context, File file) {
        MediaScannerConnection.scanFile(
                context.getApplicationContext(),
                new String[]{file.toString()}, null,
                context.new MediaScanListener());
    }

    /**
     * Completion handler for the media scan; it takes no action when the scan ends.
     */
    private class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {

        }

    }
}
