/*
 * Lets the user preview and keep a recording, with or without an ffmpeg echo, and hands the chosen
 * file back through the static MainActivity.pathTwo. The four echo values live in static
 * MediaHelper fields. Tapping a parameter row opens EchoParamActivity, and onResume reads the
 * fields back into the labels and into echoFilter. While echoOn is set, save and play both run
 * EchoProcessTask, which writes outputPath. FfmpegCallback.onFinish then either plays that file or
 * finishes the screen, depending on playAfterProcessing.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import ffmpeg.FfmpegCallbackBase;
import ffmpeg.FfmpegRunner;

import errors.FfmpegException;

import base.BaseActivity;

import app.ui.listeners.MediaHelper;
import app.ui.listeners.RecordedAudioCallback;
import app.ui.listeners.RecordedAudioToggleListener;

import java.io.File;
import java.io.IOException;

import media.tool.djnamemixer.R;

public class RecordedAudioActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout layoutBack, layoutDelay, layoutReverb, layoutTempo, layoutVolume;
    public TextView fileNameText, saveButtonText;
    public TextView textDelay;
    public TextView textReverb;
    public TextView textTempo, textVolume;
    public FfmpegRunner ffmpeg;
    public SwitchCompat echoSwitch;

    public LinearLayout echoContainer;
    public String recordedPath;
    public Button playButton;
    public MediaPlayer player;
    public String outputPath;
    /**
     * Starts true, matching the switch checked in onCreate; save and play both branch on it.
     */
    public boolean echoOn = true;
    /**
     * Set only by play before processing; onFinish reads it to choose playing over finishing, then
     * clears it.
     */
    public boolean playAfterProcessing = false;
    /**
     * Joined in order as ffmpeg aecho's in_gain, out_gain, delays and decays; with the values set
     * on back this is "aecho=0.6:0.6:110:0.5".
     */
    public String echoFilter = "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2 + ":" + MediaHelper.param3
            + ":" + MediaHelper.defaultVolume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded_audio);

        layoutBack = findViewById(R.id.layout_back);
        saveButtonText = findViewById(R.id.save_file);
        fileNameText = findViewById(R.id.textview_mixedfile_name);
        layoutDelay = findViewById(R.id.layout_delay);
        textDelay = findViewById(R.id.delay_text);

        layoutReverb = findViewById(R.id.layout_reverb);
        textReverb = findViewById(R.id.reverb_text);

        layoutTempo = findViewById(R.id.layout_tempo);
        textTempo = findViewById(R.id.tempo_text);

        layoutVolume = findViewById(R.id.layout_volume);
        textVolume = findViewById(R.id.volume_text);
        playButton = findViewById(R.id.button_play);

        try {
            if (ffmpeg == null) {
                ffmpeg = FfmpegRunner.getInstance(this);
            }
            ffmpeg.load(new RecordedAudioCallback(this));
        } catch (Exception e) {
            // Failures while preparing ffmpeg are ignored here.
        }
        player = new MediaPlayer();

        echoSwitch = findViewById(R.id.switchbutton_echo);
        echoContainer = findViewById(R.id.echo_container);
        // The file name is fixed, so every echo run overwrites the same EchoAudio.mp3 in a
        // .Recordings folder named after the app string.
        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + getResources().getString(R.string
                .appName) + "/.Recordings/" + "EchoAudio" + ".mp3";
        layoutBack.setOnClickListener(this);
        saveButtonText.setOnClickListener(this);
        playButton.setOnClickListener(this);

        layoutDelay.setOnClickListener(this);
        layoutReverb.setOnClickListener(this);
        layoutTempo.setOnClickListener(this);
        layoutVolume.setOnClickListener(this);

        textDelay.setText(MediaHelper.param1);
        textReverb.setText(MediaHelper.param2);
        textTempo.setText(MediaHelper.param3);
        textVolume.setText(MediaHelper.defaultVolume);

        recordedPath = getIntent().getStringExtra("path");
        // Shows only what follows the last slash, so "/sdcard/rec/take1.mp3" gives "take1.mp3";
        // with no slash lastIndexOf returns -1 and the whole path shows.
        fileNameText.setText(recordedPath.substring(recordedPath.lastIndexOf("/") + 1));
        Log.d("recordedPath", recordedPath + "");
        echoSwitch.setChecked(true);
        echoSwitch.setOnCheckedChangeListener(new RecordedAudioToggleListener(this));
    }

    @Override
    public void onBackPressed() {
        // A later visit starts from these values, and clearing the MainActivity fields means no
        // path is handed back.
        MediaHelper.param1 = "0.6";
        MediaHelper.param2 = "0.6";
        MediaHelper.param3 = "110";
        MediaHelper.defaultVolume = "0.5";
        echoFilter = "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2
                + ":" + MediaHelper.param3 + ":" + MediaHelper.defaultVolume;
        player.stop();
        MainActivity.titleTwo = null;
        MainActivity.pathTwo = null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each branch first stops and resets the player, so a preview does not keep playing while
        // processing runs or another screen opens.
        switch (view.getId()) {
            case R.id.layout_back:
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                MainActivity.titleTwo = null;
                MainActivity.pathTwo = null;
                MediaHelper.param1 = "0.6";
                MediaHelper.param2 = "0.6";
                MediaHelper.param3 = "110";
                MediaHelper.defaultVolume = "0.5";
                echoFilter = "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2 + ":" + MediaHelper.param3 + ":" +
                        MediaHelper.defaultVolume;
                finish();
                break;
            case R.id.save_file:
                if (player != null) {
                    player.stop();
                    player.reset();
                }

                if (echoOn) {
                    WaitDialog.show(this);

                    // Set before processing starts; FfmpegCallback.onFinish closes the screen
                    // later, not this branch.
                    MainActivity.pathTwo = outputPath;
                    new EchoProcessTask().execute();
                } else {
                    // Without echo, the recording itself is returned unchanged and ffmpeg does not
                    // run.
                    MainActivity.pathTwo = recordedPath;
                    finish();
                }

                break;

            case R.id.button_play:
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Log.d("recordedPath", recordedPath + "");
                if (echoOn) {
                    WaitDialog.show(this);
                    // Tells onFinish to play outputPath instead of finishing.
                    playAfterProcessing = true;
                    new EchoProcessTask().execute();
                } else {
                    Log.d("recordedPath", "IN ELSE:>>" + recordedPath + "");
                    // The old player is released before a new one replaces it.
                    player.release();
                    player = new MediaPlayer();
                    try {
                        player.setDataSource(recordedPath);
                        // prepare is synchronous and runs on the main thread here.
                        player.prepare();
                        player.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.layout_delay:
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent delayIntent = new Intent(RecordedAudioActivity.this, EchoParamActivity.class);
                // The "pp" extra tells EchoParamActivity which row was tapped: 1 delay, 2 reverb,
                // 3 tempo, 4 volume. onResume picks up the edited value on return.
                delayIntent.putExtra("pp", 1);
                startActivity(delayIntent);
                break;

            case R.id.layout_reverb:
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent reverbIntent = new Intent(RecordedAudioActivity.this, EchoParamActivity.class);
                reverbIntent.putExtra("pp", 2);
                startActivity(reverbIntent);
                break;

            case R.id.layout_tempo:
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent tempoIntent = new Intent(RecordedAudioActivity.this, EchoParamActivity.class);
                tempoIntent.putExtra("pp", 3);
                startActivity(tempoIntent);
                break;

            case R.id.layout_volume:
                if (player != null) {
                    player.stop();
                    player.reset();
                }
                Intent volumeIntent = new Intent(RecordedAudioActivity.this, EchoParamActivity.class);
                volumeIntent.putExtra("pp", 4);
                startActivity(volumeIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Submits one echo command. Each task builds its own callback, so the failed flag of an
     * earlier run never carries over. Progress and the outcome are reported through that callback,
     * not through the task's result.
     */
    @SuppressLint("StaticFieldLeak")
    private class EchoProcessTask extends AsyncTask<Void, Integer, Void> {
        private final FfmpegCallback callback = new FfmpegCallback();
        private String rejected;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // -y overwrites outputPath, -map 0 keeps every input stream and -c:v copy passes
                // any video stream through unencoded. The audio goes through echoFilter and then a
                // 6.5x volume gain.
                ffmpeg.execute(new String[]{"-y", "-i", recordedPath, "-map", "0", "-c:v", "copy", "-af",
                                echoFilter + ",volume=6.5", outputPath},
                        callback);
            } catch (FfmpegException e) {
                e.printStackTrace();
                // The message is kept for onPostExecute, which runs on the main thread where the
                // dialog and toast can be touched.
                rejected = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A command the runner refused ends as a failed run.
            if (rejected != null) {
                callback.onFailure(rejected);
                callback.onFinish();
            }
        }

        @Override
        protected void onPreExecute() {
            Log.d("ffmpegTesting", echoFilter + "");
            super.onPreExecute();
        }
    }

    /**
     * onFinish reads the failed flag that onFailure sets, and the dialog is dismissed on either
     * path.
     */
    private class FfmpegCallback extends FfmpegCallbackBase {
        private boolean failed = false;

        @Override
        public void onFailure(String message) {
            failed = true;
            WaitDialog.dismiss();
            Log.d("ffmpegExecuting", "Failed :>> " + message);
        }

        @Override
        public void onProgress(String message) {
            Log.d("ffmpegExecuting", "onProgress :>> " + message);
        }

        @Override
        public void onSuccess(String message) {
            Log.d("ffmpegExecuting", "Succeed :>> " + message);
        }

        @Override
        public void onFinish() {
            Log.d("ffmpegExecuting", "finished");
            WaitDialog.dismiss();
            // onFinish runs whether ffmpeg succeeded or failed; after a failed run the screen
            // stays and neither plays nor returns the output path.
            if (failed) {
                playAfterProcessing = false;
                Toast.makeText(RecordedAudioActivity.this, "Could not add the echo", Toast.LENGTH_LONG).show();
                return;
            }
            // Play was requested, so the old player is released and a fresh one plays the
            // processed file.
            if (playAfterProcessing) {
                try {
                    player.release();
                    player = new MediaPlayer();
                    player.setDataSource(outputPath);
                    Log.d("ffmpegExecuting", "finished>>" + outputPath);
                    player.prepare();
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                playAfterProcessing = false;
            } else {
                // Save case: MainActivity.pathTwo was already pointed at outputPath before
                // processing.
                finish();
            }

            // Scans the output file, so it reaches the media store.
            scanMediaFile(RecordedAudioActivity.this, new File(outputPath));
        }

        @Override
        public void onStart() {
            Log.d("ffmpegExecuting", "started");
        }
    }

    /**
     * Uses the application context, so the scan can go on after the activity finishes; the
     * listener passed in does nothing on completion.
     */
    public static void scanMediaFile(RecordedAudioActivity recordedAudioActivity, File file) {
        MediaScannerConnection.scanFile(recordedAudioActivity.getApplicationContext(), new
                String[]{file.toString()}, null, recordedAudioActivity.new ScanCompletedListener());
    }

    private class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {

        }
    }

    @Override
    public void onDestroy() {
        // player is not null here, since every path that replaces it assigns a new MediaPlayer.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        textDelay.setText(MediaHelper.param1);
        textReverb.setText(MediaHelper.param2);
        textTempo.setText(MediaHelper.param3);
        textVolume.setText(MediaHelper.defaultVolume);
        // Rebuilt here so values edited in EchoParamActivity reach the next ffmpeg run.
        echoFilter = "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2 + ":" + MediaHelper.param3 + ":" + MediaHelper.defaultVolume;
        super.onResume();
    }
}
