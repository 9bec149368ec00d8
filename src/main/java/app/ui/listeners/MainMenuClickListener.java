/*
 * Handles a tap on one entry of the main screen's option list; the entry is fixed by option at
 * construction. Each case stores option in the activity's selectedPosition. Option 0 clears the
 * spoken track, 1 opens text-to-speech, 2 asks the system for an audio file and 3 opens the
 * recorder. Values outside 0 to 3 do nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import cafe.adriel.androidaudiorecorder.AudioRecorderActivity;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.MainActivity;
import media.tool.djnamemixer.activity.TextToSpeechActivity;

public class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity.OptionAdapter owner;
    /**
     * Chooses the switch case in onClick.
     */
    public final int option;

    public MainMenuClickListener(MainActivity.OptionAdapter owner, int option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onClick(View v) {

        //when user select any category
        switch (option) {
            //Reset the spoken track
            case 0:
                // Resetting hides the dialog layout and puts the first option title back on the
                // second track label.
                owner.activity.dialogLayout.setVisibility(View.GONE);
                owner.activity.selectedPosition = 0;
                MainActivity.pathTwo = null;
                MainActivity.titleTwo = null;
                owner.activity.secondTrackText.setText(MainActivity.getOptionTitles(owner.activity)[0]);
                break;

            //Text To Speech
            case 1: {
                owner.activity.selectedPosition = 1;
                // The same four MediaHelper values are set here and before recording.
                MediaHelper.param1 = "0.6";
                MediaHelper.param2 = "0.6";
                MediaHelper.param3 = "110";
                MediaHelper.defaultVolume = "0.5";
                Intent intent = new Intent(owner.activity.getApplicationContext(), TextToSpeechActivity.class);
                owner.activity.startActivity(intent);
                break;
            }

            //Pick an audio file
            case 2: {
                owner.activity.selectedPosition = 2;
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                owner.activity.startActivityForResult(intent, 1);
                break;
            }

            //Recording
            case 3:
                owner.activity.selectedPosition = 3;
                MediaHelper.param1 = "0.6";
                MediaHelper.param2 = "0.6";
                MediaHelper.param3 = "110";
                MediaHelper.defaultVolume = "0.5";

                String filePath = Environment.getExternalStorageDirectory() + "/recorded_audio.wav";
                int color = Color.parseColor("#546E7A");
                AudioSource source = AudioSource.MIC;
                AudioChannel channel = AudioChannel.STEREO;
                AudioSampleRate sampleRate = AudioSampleRate.HZ_44100;
                boolean autoStart = false;
                boolean keepDisplayOn = true;
                // These assignments replace the values set just above. The recorder gets
                // recordingPath, the recording colour and 48 kHz stereo from the microphone, with
                // no auto start and the screen kept on.
                filePath = owner.activity.recordingPath;
                color = owner.activity.getResources().getColor(R.color.recording_color);
                source = AudioSource.MIC;
                channel = AudioChannel.STEREO;
                sampleRate = AudioSampleRate.HZ_48000;
                autoStart = false;
                keepDisplayOn = true;
                Intent intent = new Intent(owner.activity, AudioRecorderActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("color", color);
                intent.putExtra("source", source);
                intent.putExtra("channel", channel);
                intent.putExtra("sampleRate", sampleRate);
                intent.putExtra("autoStart", autoStart);
                intent.putExtra("keepDisplayOn", keepDisplayOn);

                // The recording result comes back to the activity under request code 0.
                owner.activity.startActivityForResult(intent, 0);
                break;
        }
    }

}
