/*
 * Builds and runs ffmpeg commands that turn the main screen's chosen tracks (MainActivity.pathOne,
 * pathTwo and silencePath) into one mixed MP3 in the app folder's Merged directory. The
 * constructor does all the set-up and starts the work: it prepares the folders, loads the runner,
 * builds a concat command when count is above 1, shows a progress dialog and launches either
 * MultiInputMergeTask or MixTask. Each ffmpeg run reports to a fresh FfmpegCallback. Its onFinish
 * chains the concat step into MixTask and, after the mix, clears MainActivity's shared paths and
 * closes it. When silencePath is null, nothing runs and no dialog appears.
 */
package app.ui.listeners;

import app.ui.WaitDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import com.afollestad.materialdialogs.MaterialDialog;

import errors.FfmpegException;
import ffmpeg.FfmpegCallbackBase;
import ffmpeg.FfmpegRunner;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.MainActivity;

public class AudioMerger {

    public FfmpegRunner ffmpeg;
    /**
     * Number of times the repeated track and the background are joined. FfmpegCallback.onFinish
     * drops it to 1 once the concat step ends, so the next finish is handled as the last step.
     */
    public int count;
    /**
     * outputPath is the final mix. tempOutputPath holds the concat result and includes the
     * creation time in milliseconds, so separate runs do not share a temp name.
     */
    public String outputPath, tempOutputPath;
    /**
     * The concat command, filled only when count is above 1 and run by MultiInputMergeTask.
     */
    public ArrayList<String> ffmpegArgs = new ArrayList<>();
    public MaterialDialog progressDialog;
    /**
     * Set only after the concat command is built; MixTask then reads tempOutputPath in place of
     * whichever chosen track was repeated.
     */
    public boolean mergeStarted = false;
    /**
     * When true, pathOne is repeated and mixed against pathTwo; when false, pathTwo is repeated
     * and mixed against pathOne.
     */
    public boolean singleInput;
    /**
     * The .MidFolder working directory, emptied in the constructor before each merge.
     */
    public File tempFolder;

    public Context context;

    public AudioMerger(Context context, int count, boolean singleInput, String filename) {
        this.context = context;
        this.count = count;
        this.singleInput = singleInput;
        // Merged receives the finished mixes; mkdirs also creates the app folder if it is absent.
        File mergedFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.foldername) + "/Merged");

        if (!mergedFolder.exists()) {
            mergedFolder.mkdirs();
        }
        tempFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.foldername) + "/.MidFolder");
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }
        // Files left from earlier merges are deleted; File.delete does not remove a subfolder that
        // still holds files.
        if (tempFolder != null && tempFolder.exists() && tempFolder.isDirectory()) {
            String[] fileNames = tempFolder.list();
            for (String fileName : fileNames) {
                new File(tempFolder, fileName).delete();
            }
        }
        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.foldername) + "/Merged/" + filename + ".mp3";
        tempOutputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.foldername) + "/.MidFolder/silenceMerged" + System.currentTimeMillis() + ".mp3";

        // The runner is loaded before any command is queued; an exception from getting or loading
        // it is caught and construction carries on.
        try {
            if (ffmpeg == null) {
                ffmpeg = FfmpegRunner.getInstance(context);
            }
            ffmpeg.load(new MergerLoadCallback(this));
        } catch (Exception e) {
        }

        // Without a background track, no command is built and no task is started.
        String audioBackground = MainActivity.silencePath;
        if (audioBackground != null) {

            ArrayList<String> args = new ArrayList<>();
            String inputLabels;
            // Each repeat is the shorter track then the background gap: pathOne for single input,
            // pathTwo otherwise.
            if (singleInput) {

                args.add("-i");
                args.add(MainActivity.pathOne);
                args.add("-i");
                args.add(audioBackground);
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                metaRetriever.setDataSource(context, Uri.parse(MainActivity.pathTwo));
                String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    metaRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Integer.parseInt(duration);

                // [0:0] and [1:0] name the first stream of input 0 (the repeated track) and of
                // input 1 (the background).
                inputLabels = "[0:0][1:0]";
            } else {

                args.add("-i");
                args.add(MainActivity.pathTwo);
                args.add("-i");
                args.add(audioBackground);

                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                metaRetriever.setDataSource(context, Uri.parse(MainActivity.pathOne));
                String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    metaRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Integer.parseInt(duration);

                inputLabels = "[0:0][1:0]";
            }
            // With count 1 nothing is concatenated: the two tracks are mixed as they are.
            if (this.count > 1) {
                // the inputs are repeated once per count and joined in order by concat
                int initialIndex = 2;
                // Input indexes follow -i order: pairs give [0:0][1:0][2:0][3:0] for count 2.
                for (int i = 1; i < count; i++) {
                    if (singleInput) {
                        args.add("-i");
                        args.add(MainActivity.pathOne);
                        args.add("-i");
                        args.add(audioBackground);
                        // Java evaluates the two initialIndex++ left to right, so each pair takes
                        // consecutive indexes; for count 3 the second pass adds [4:0][5:0].
                        inputLabels += "[" + (initialIndex++) + ":0][" + (initialIndex++) + ":0]";
                    } else {
                        args.add("-i");
                        args.add(MainActivity.pathTwo);
                        args.add("-i");
                        args.add(audioBackground);
                        inputLabels += "[" + (initialIndex++) + ":0][" + (initialIndex++) + ":0]";

                    }

                }
                // Both branches append the same tail; only the inputs collected above differ.
                if (singleInput) {
                    ffmpegArgs.addAll(args);
                    ffmpegArgs.add("-filter_complex");
                    // n must equal the number of labels: two per repeat.
                    ffmpegArgs.add(inputLabels + "concat=n=" + (count * 2) + ":v=0:a=1[out]");
                    ffmpegArgs.add("-map");
                    ffmpegArgs.add("[out]");
                    ffmpegArgs.add(tempOutputPath);
                    Log.d("ffmpegCommand", "" + ffmpegArgs);
                } else {

                    ffmpegArgs.addAll(args);
                    ffmpegArgs.add("-filter_complex");
                    ffmpegArgs.add(inputLabels + "concat=n=" + (count * 2) + ":v=0:a=1[out]");
                    ffmpegArgs.add("-map");
                    ffmpegArgs.add("[out]");
                    ffmpegArgs.add(tempOutputPath);
                    Log.d("ffmpegCommand", "" + ffmpegArgs);
                }
                mergeStarted = true;
            }

            // determinate progress dialog up to 100 that cannot be cancelled
            MaterialDialog.Builder builder = new MaterialDialog.Builder(MainActivity.instance);
            // Content text and a progress bar cannot be combined with a custom view, so the
            // builder's custom view is checked before each is set.
            View customView = builder.customView;
            if (customView != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            builder.content = "Generating Audio";
            builder.showMinMax = false;
            if (customView != null) {
                throw new IllegalStateException("You cannot set progress() when you're using a custom view.");
            }
            builder.indeterminateIsHorizontalProgress = false;
            builder.indeterminateProgress = false;
            builder.progress = -1;
            builder.progressMax = 100;
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            // The dialog is built straight from the builder's fields and shown at once; the tasks
            // and callbacks below update and dismiss it.
            progressDialog = new MaterialDialog(builder);
            progressDialog.show();

            // A count above 1 runs the concat first and leaves the mix to FfmpegCallback.onFinish;
            // otherwise the two chosen tracks are mixed directly.
            if (count > 1) {
                new MultiInputMergeTask().execute("");
            } else {
                new MixTask().execute("");
            }
        }

    }

    /**
     * Receives the events of one ffmpeg run. Each run gets its own instance, so failed covers only
     * that run.
     */
    private class FfmpegCallback extends FfmpegCallbackBase {
        private boolean failed = false;

        @Override
        public void onStart() {
            Log.d("ffmpegExecuting", "started");
        }

        @Override
        public void onProgress(String message) {

            // Progress lines carry time=HH:MM:SS.xx followed by bitrate. The text between them is
            // parsed as a time on the Unix epoch day in UTC, which gives the elapsed milliseconds.
            int startProgress = message.indexOf("time=");
            int endProgress = message.indexOf(" bitrate");
            if (startProgress != -1 && endProgress != -1) {
                message = message.substring(startProgress + 5, endProgress);
                if (message != "") {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date msDate = dateFormat.parse("1970-01-01 " + message);
                        // The cast applies to getTime before the division: 00:00:30.00 gives 30000
                        // ms, and 30000 / 300 = 100, so the bar is full at 30 seconds of output.
                        int progress = (int) msDate.getTime() / 300;
                        progressDialog.setProgress(progress);
                        Log.d("ffmpegExecutingprogress", "=======PROGRESS======== " + progress);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // Only recorded here; onFinish closes the progress dialog and tells the user.
            failed = true;
            WaitDialog.dismiss();
            Log.d("ffmpegExecuting", "Failed :>> " + message);
        }

        @Override
        public void onSuccess(String message) {
            Log.d("ffmpegExecuting", "Succeed :>> " + message);
        }

        @Override
        public void onFinish() {
            Log.d("ffmpegExecuting", "finished");

            // A failed step ends the merge: the main screen stays with its tracks chosen.
            if (failed) {
                progressDialog.dismiss();
                Toast.makeText(context, "Could not make the mix", Toast.LENGTH_LONG).show();
                return;
            }
            // After the concat step the mix starts, and count drops to 1 so that the mix's own
            // callback takes the final branch when it finishes.
            if (count > 1) {
                new MixTask().execute("");
                count = 1;
            } else {
                // The final step clears all shared paths and titles, closes the main screen and
                // scans the new file.
                MainActivity.pathOne = null;
                MainActivity.pathTwo = null;
                MainActivity.titleOne = null;
                MainActivity.titleTwo = null;
                MainActivity.silencePath = null;
                MainActivity.silenceTitle = null;
                MainActivity.instance.finish();
                progressDialog.setProgress(100);
                progressDialog.dismiss();

                // The new file is passed to the media scanner so it is added to the media store.
                MediaScannerConnection.scanFile(context, new String[]{outputPath},
                        null,
                        new MediaScanListener());
            }

        }
    }

    /**
     * The result of the scan is ignored.
     */
    private class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {

        }
    }

    /**
     * Runs the concat command off the main thread; the ffmpeg callback, not onPostExecute, starts
     * the next step.
     */
    @SuppressLint("StaticFieldLeak")
    private class MultiInputMergeTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is already showing from the constructor; this sets its text again before
            // the run.
            progressDialog.setContent("Generating Audio");
            progressDialog.show();

        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                ffmpeg.execute(ffmpegArgs.toArray(new String[ffmpegArgs.size()]), new FfmpegCallback());
            } catch (FfmpegException e) {
                e.printStackTrace();
            }
            return "executed";
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class MixTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setContent("Saving File");
            progressDialog.show();

        }

        @Override
        public Object doInBackground(Object[] objects) {
            // By default the two chosen tracks are mixed as they are. After a concat, the temp
            // file replaces whichever track was repeated: pathOne when singleInput, pathTwo
            // otherwise.
            String firstInput = MainActivity.pathOne, secondInput = MainActivity.pathTwo;
            if (singleInput && mergeStarted) {
                firstInput = tempOutputPath;
            } else if (!singleInput && mergeStarted) {
                firstInput = MainActivity.pathOne;
                secondInput = tempOutputPath;
            }
            try {
                // amix mixes the two inputs, duration=shortest ends the result with the shorter
                // one, and volume=4 raises the mixed level fourfold.
                ffmpeg.execute(new String[]{"-i", firstInput, "-i", secondInput, "-filter_complex", "amix=inputs=2:duration=shortest:dropout_transition=2,volume=4", outputPath}, new FfmpegCallback());
            } catch (FfmpegException e) {
                e.printStackTrace();
            }
            return "executed";
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

}
