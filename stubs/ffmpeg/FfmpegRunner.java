// Stand-in for the Android ffmpeg wrapper: runs the host's ffmpeg binary on the caller's arguments.
package ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import errors.FfmpegException;

/**
 * One runner per process. execute starts "ffmpeg args..." on a background thread and posts
 * onStart, onProgress (each line ffmpeg prints, a carriage return also ending a line),
 * onSuccess or onFailure (by exit code, with the whole output) and onFinish to the main looper,
 * in that order. Only one command runs at a time.
 */
public class FfmpegRunner {
    private static FfmpegRunner instance;
    private Process running;

    public static synchronized FfmpegRunner getInstance(Context context) {
        if (instance == null) {
            instance = new FfmpegRunner();
        }
        return instance;
    }

    /** The host's binary needs no unpacking: reports loaded. */
    public void load(final FfmpegLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private synchronized boolean isRunning() {
        return running != null && running.isAlive();
    }

    public synchronized void execute(String[] args, final FfmpegCallbackBase callback) throws FfmpegException {
        if (isRunning()) {
            throw new FfmpegException("FFmpeg command is already running");
        }
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        try {
            // No input is given, so an overwrite prompt reads end of input instead of waiting.
            running = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
        } catch (Exception e) {
            throw new FfmpegException(e.toString());
        }
        final Process process = running;
        post(callback, 0, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                int exit = -1;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        post(callback, 1, line);
                    }
                    exit = process.waitFor();
                } catch (Exception e) {
                    output.append(e);
                }
                post(callback, exit == 0 ? 2 : 3, output.toString());
                post(callback, 4, null);
            }
        }, "ffmpeg").start();
    }

    private void post(final FfmpegCallbackBase callback, final int event, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case 0: callback.onStart(); break;
                    case 1: callback.onProgress(message); break;
                    case 2: callback.onSuccess(message); break;
                    case 3: callback.onFailure(message); break;
                    default: callback.onFinish(); break;
                }
            }
        });
    }
}
