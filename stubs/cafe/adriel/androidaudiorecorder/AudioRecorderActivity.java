// Stand-in for the AndroidAudioRecorder library's recording screen: records 16-bit PCM from AudioRecord into a WAV file.
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

/**
 * Extras: filePath (the WAV written), source, channel, sampleRate, color, autoStart,
 * keepDisplayOn. Record starts, Stop writes the file, Done leaves. The result is RESULT_OK once a
 * recording has been written, RESULT_CANCELED otherwise.
 */
public class AudioRecorderActivity extends Activity implements View.OnClickListener {
    public String filePath;
    public AudioSource source;
    public AudioChannel channel;
    public AudioSampleRate sampleRate;
    public Button recordButton, doneButton;
    public TextView statusText;
    public volatile boolean recording, saved;
    public Thread recordThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        source = (AudioSource) getIntent().getSerializableExtra("source");
        channel = (AudioChannel) getIntent().getSerializableExtra("channel");
        sampleRate = (AudioSampleRate) getIntent().getSerializableExtra("sampleRate");
        if (getIntent().getBooleanExtra("keepDisplayOn", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getIntent().getIntExtra("color", Color.DKGRAY));
        statusText = new TextView(this);
        statusText.setTextColor(Color.WHITE);
        statusText.setText("Ready");
        recordButton = new Button(this);
        recordButton.setText("Record");
        recordButton.setOnClickListener(this);
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(this);
        layout.addView(statusText);
        layout.addView(recordButton);
        layout.addView(doneButton);
        setContentView(layout);
        setResult(RESULT_CANCELED);
        if (getIntent().getBooleanExtra("autoStart", false)) {
            startRecording();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == recordButton) {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        } else {
            stopRecording();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        stopRecording();
        super.onDestroy();
    }

    public void startRecording() {
        final int rate = sampleRate.hertz;
        int size = Math.max(AudioRecord.getMinBufferSize(rate, channel.mask, AudioFormat.ENCODING_PCM_16BIT), 4096);
        final AudioRecord record = new AudioRecord(source.source, rate, channel.mask,
                AudioFormat.ENCODING_PCM_16BIT, size);
        final byte[] buffer = new byte[size];
        recording = true;
        recordButton.setText("Stop");
        statusText.setText("Recording...");
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long bytes = -1;
                long start = System.currentTimeMillis();
                long bytesPerSecond = (long) rate * channel.count * 2;
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    out.write(new byte[44]);
                    bytes = 0;
                    record.startRecording();
                    while (recording) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                            bytes += read;
                        }
                        // Keeps to real time where a read returns at once instead of blocking.
                        long ahead = bytes * 1000 / bytesPerSecond - (System.currentTimeMillis() - start);
                        if (ahead > 0) {
                            Thread.sleep(ahead);
                        }
                    }
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    record.stop();
                    record.release();
                }
                if (bytes >= 0) {
                    writeHeader(bytes, rate);
                }
            }
        }, "recorder");
        recordThread.start();
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        recordButton.setText("Record");
        if (saved) {
            statusText.setText("Saved");
            setResult(RESULT_OK);
        }
    }

    private void writeHeader(long dataBytes, int rate) {
        int channels = channel.count;
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            byte[] header = new byte[44];
            put(header, 0, "RIFF");
            putInt(header, 4, (int) (36 + dataBytes));
            put(header, 8, "WAVEfmt ");
            putInt(header, 16, 16);
            header[20] = 1;
            header[22] = (byte) channels;
            putInt(header, 24, rate);
            putInt(header, 28, rate * channels * 2);
            header[32] = (byte) (channels * 2);
            header[34] = 16;
            put(header, 36, "data");
            putInt(header, 40, (int) dataBytes);
            file.write(header);
            saved = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void put(byte[] header, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] header, int at, int value) {
        for (int i = 0; i < 4; i++) {
            header[at + i] = (byte) (value >> (8 * i));
        }
    }
}
