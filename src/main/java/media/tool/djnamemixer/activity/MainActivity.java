/*
 * Runs the mixer screen, where the user picks two tracks and a silence gap, previews them together
 * and starts saving a mix. The choices live in static fields (pathOne, pathTwo, silencePath and
 * their titles) so other screens can set them; onResume copies the titles into the three text
 * views. One onClick handles every button, stopping the three MediaPlayer fields before each
 * action, and the play case wires completion listeners that depend on which track is longer.
 * computeRepetitions reads the three durations with MediaMetadataRetriever and records the longer
 * side in secondLonger. Leaving the screen clears the static choices and releases the players.
 */
package media.tool.djnamemixer.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.listeners.StartThirdPlayerOnCompletion;
import app.ui.listeners.StartSecondPlayerOnCompletion;
import app.ui.listeners.ResetAllPlayersOnCompletion;
import app.ui.listeners.PlayThirdPlayerOnCompletion;
import app.ui.listeners.StartFirstPlayerOnCompletion;
import app.ui.listeners.ResetFirstAndSecondOnCompletion;
import app.ui.listeners.MainMenuClickListener;
import app.ui.listeners.MediaHelper;
import app.ui.listeners.MainNoOpDialogListener;
import app.ui.listeners.NameInputConfirmListener;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.AdLoadListener;
import app.ui.listeners.HideBannerRunnable;
import app.ui.listeners.VolumeSeekListener;
import app.ui.listeners.MainNoOpConfirmListener;

import ads.exit.AdLoaderActivity;

import media.tool.djnamemixer.R;

import util.FilePathResolver;

/**
 * Listens for its own six clickable views through one onClick, so each new clickable view needs
 * both a setOnClickListener call in onCreate and a case in the switch.
 */
public class MainActivity extends AdLoaderActivity implements View.OnClickListener  {
    /**
     * Set only by computeRepetitions: true when the second track is strictly longer than the
     * first, false when the first is longer or both are equal.
     */
    public boolean secondLonger = false;
    /**
     * Play rebuilds this, secondPlayer and silencePlayer from scratch; the other cases only stop
     * or reset them, and the back path releases them before finishing.
     */
    public MediaPlayer firstPlayer;
    public MediaPlayer secondPlayer;
    public ImageView mixButton;
    public RecyclerView recyclerView;
    public TextView silenceText;
    public TextView musicText;
    public TextView secondTrackText;
    public OptionAdapter adapter;
    public RelativeLayout backLayout;
    public RelativeLayout musicLayout;
    public RelativeLayout recordLayout;
    public RelativeLayout timeLayout;
    public MediaPlayer silencePlayer;
    public RelativeLayout dialogLayout;
    public TextView statusText;
    public ImageView playButton;
    /**
     * Row index the option list marks with its check image; reset to 0 when a pick fails, a
     * recording is cancelled or no second track is chosen.
     */
    public int selectedPosition = 0;
    public String[] optionTitles;
    /**
     * Fixed output path for a recording, under the hidden .Recordings folder; a finished recording
     * becomes the second track.
     */
    public String recordingPath;
    public SeekBar volumeSeekBar;
    /**
     * Points at the most recently created instance, set in onCreate.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static MainActivity instance;

    /**
     * Static so a picking screen can write them while this one is paused; null means nothing
     * chosen, and mix and play both require all three paths to be non-null.
     */
    public static String pathOne;
    public static String pathTwo;
    public static String titleTwo;
    public static String titleOne;
    /**
     * Path of the silence gap played between repeats; onCreate sets a default clip in the hidden
     * .Silence folder.
     */
    public static String silencePath;
    public static String silenceTitle;

    public RelativeLayout splashLayout;
    public InterstitialAd interstitialAd;

    /**
     * Builds the views and players, makes sure the storage folders exist, and installs the default
     * silence clip when it is not already on disk.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Both calls are inherited from AdLoaderActivity and run before any view lookup below.
        initInterstitial();
        this.showInterstitial();

        this.splashLayout = (RelativeLayout) findViewById(R.id.sp_layout);
        this.splashLayout.setVisibility(View.VISIBLE);

        // Posted on a Handler to run once on this thread after 5000 ms, with this activity passed
        // in.
        new Handler().postDelayed(new HideBannerRunnable(this), 5000L);

        // A separate interstitial with its own listener; loadAd starts loading at once, and the ad
        // is looked up later through getInterstitialAd.
        interstitialAd = new InterstitialAd(this, getString(R.string.facebook_back_id));
        interstitialAd.setAdListener(new AdLoadListener(this));

        interstitialAd.loadAd();

        this.musicLayout = (RelativeLayout) findViewById(R.id.musicLayout_id);
        this.recordLayout = (RelativeLayout) findViewById(R.id.recordLayout_id);
        this.timeLayout = (RelativeLayout) findViewById(R.id.timeLayout_id);
        this.backLayout = (RelativeLayout) findViewById(R.id.backLayout_id);
        this.musicText = (TextView) findViewById(R.id.tw_2_name);
        this.secondTrackText = (TextView) findViewById(R.id.tw_3_name);
        this.silenceText = (TextView) findViewById(R.id.tw_1_name);
        this.statusText = (TextView) findViewById(R.id.statuText_id);
        this.dialogLayout = (RelativeLayout) findViewById(R.id.musicdialogLyout);
        this.mixButton = (ImageView) findViewById(R.id.mix_5_iv);
        this.playButton = (ImageView) findViewById(R.id.play_1_iv);
        this.volumeSeekBar = (SeekBar) findViewById(R.id.volumeControl);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycle_view_id);
        this.firstPlayer = new MediaPlayer();
        this.secondPlayer = new MediaPlayer();
        this.silencePlayer = new MediaPlayer();
        this.adapter = new OptionAdapter(this, null);
        // Set after the players and adapter exist, so code reaching the activity through this
        // field finds them initialised.
        instance = this;

        // mkdirs also creates the app folder if it is missing, so the recording path below always
        // has a parent directory.
        File file = new File(
                Environment.getExternalStorageDirectory(),
                "/" + getResources().getString(R.string.dj_directory_name) + "/.Recordings"
        );
        if (!file.exists()) {
            file.mkdirs();
        }
        // Only the path is built here; nothing is written until a recording is made.
        this.recordingPath =
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + getResources().getString(R.string.dj_directory_name) + "/.Recordings" + "/RecordedAudio.mp3";

        this.musicLayout.setOnClickListener(this);
        this.recordLayout.setOnClickListener(this);
        this.mixButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.backLayout.setOnClickListener(this);
        this.timeLayout.setOnClickListener(this);
        // Must be loaded before setAdapter, because the adapter's item count reads this array.
        this.optionTitles = getResources().getStringArray(R.array.string_array_id);
        this.recyclerView.setHasFixedSize(true);
        // Orientation 1 is RecyclerView.VERTICAL; the list is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
        this.recyclerView.setAdapter(this.adapter);
        // Stream 3 is AudioManager.STREAM_MUSIC, so the seek bar spans that stream's range and
        // starts at its current level.
        try {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                this.volumeSeekBar.setMax(audioManager.getStreamMaxVolume(3));
                this.volumeSeekBar.setProgress(audioManager.getStreamVolume(3));
            }
            // The listener is attached even when no AudioManager was returned, in which case it
            // receives null.
            this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, audioManager));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default gap file is named after the first delayIds entry plus ".mp3", the same name
        // the copy below writes, so the existence check matches the copy target.
        silencePath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.dj_directory_name) + "/.Silence" + File.separator + DelaytimeActivity.delayIds[0] + ".mp3";
        silenceTitle = DelaytimeActivity.delayLabels[0];
        // The copy runs only when the file is missing, so later launches reuse the clip written
        // the first time.
        if (!new File(silencePath).exists()) {
            File appDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + getString(R.string.dj_directory_name));
            // mkdir creates a single level, so the app folder has to exist before the .Silence
            // folder is made inside it.
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            File silenceDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + getString(R.string.dj_directory_name) + "/.Silence");
            if (!silenceDir.exists()) {
                silenceDir.mkdir();
            }
            String silenceFileName = DelaytimeActivity.delayIds[0] + ".mp3";
            // Copy the default silence clip out of the raw resources
            try {
                int resId = DelaytimeActivity.delayIds[0];
                String outputPath = silenceDir.getAbsolutePath() + File.separator + silenceFileName;
                byte[] buffer = new byte[1024];
                // A resource id of 0 means there is nothing to copy, and the return ends onCreate
                // since this block is its last step.
                if (resId == 0) {
                    return;
                }
                InputStream input = getResources().openRawResource(resId);
                FileOutputStream output = null;
                try {
                    output = new FileOutputStream(outputPath);
                    // Copies in 1024-byte chunks until read reports no more bytes (-1 at end of
                    // stream).
                    while (true) {
                        int read = input.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                } finally {
                    input.close();
                    if (output != null) {
                        output.close();
                    }
                }
            } catch (IOException e) {
                // A failed copy leaves no gap chosen and no partial file behind.
                e.printStackTrace();
                new File(silencePath).delete();
                silencePath = null;
                silenceTitle = null;
            }
        }
    }

    /**
     * Static getters that hand these fields to helper classes that only hold a MainActivity
     * reference.
     */
    public static String[] getOptionTitles(MainActivity activity) {
        return activity.optionTitles;
    }

    public static RelativeLayout getSplashLayout(MainActivity activity) {
        return activity.splashLayout;
    }

    public static InterstitialAd getInterstitialAd(MainActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Shows optionTitles as rows, marks the row at selectedPosition, alternates row colours and
     * gives each row a click listener holding its index. The second constructor argument is
     * ignored.
     */
    public class OptionAdapter extends RecyclerView.Adapter {
        public final MainActivity activity;

        public OptionAdapter(MainActivity activity, Object extra) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with a null parent, so the row is not attached here; the RecyclerView adds
            // it later.
            return new OptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.track_list_item, null));
        }

        @Override
        public int getItemCount() {
            // The row count follows optionTitles, so the array has to be loaded before the list
            // draws.
            return MainActivity.this.optionTitles.length;
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout itemLayout;
            public RelativeLayout highlightLayout;
            public TextView titleText;
            public ImageView selectedImage;

            public OptionViewHolder(View view) {
                super(view);
                this.itemLayout = view.findViewById(R.id.track_item_layout);
                this.highlightLayout = view.findViewById(R.id.track_highlight_layout);
                this.titleText = (TextView) view.findViewById(R.id.item_title_name);
                this.selectedImage = (ImageView) view.findViewById(R.id.selectedImage);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
            OptionViewHolder holder = (OptionViewHolder) viewHolder;
            // The highlight view is hidden on every bind, because recycled rows may still show it.
            holder.highlightLayout.setVisibility(View.GONE);
            holder.titleText.setText(MainActivity.this.optionTitles[i]);
            // Both branches set the visibility, so a recycled row never keeps the check mark from
            // its earlier position.
            if (MainActivity.this.selectedPosition == i) {
                holder.selectedImage.setVisibility(View.VISIBLE);
            } else {
                holder.selectedImage.setVisibility(View.GONE);
            }
            // Odd rows get item_background_color and even rows item_normal_color; for example rows
            // 0, 2, 4 share one colour and rows 1, 3, 5 the other.
            if (i % 2 == 1) {
                holder.itemLayout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.item_background_color));
            } else {
                holder.itemLayout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.item_normal_color));
            }
            // A new listener is made on each bind so it carries the row's current position.
            holder.itemLayout.setOnClickListener(new MainMenuClickListener(this, i));
        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {
            // Works in two stages: if the record panel is open, only close it and stop playback;
            // otherwise clear every choice, release the players and finish.
            case R.id.backLayout_id: {
                if (this.dialogLayout.getVisibility() == View.VISIBLE) {
                    this.dialogLayout.setVisibility(View.GONE);
                    MediaPlayer first = this.firstPlayer;
                    if (first != null) {
                        first.stop();
                        this.playButton.setImageResource(R.drawable.play);
                    }
                    MediaPlayer second = this.secondPlayer;
                    if (second != null) {
                        second.stop();
                        this.playButton.setImageResource(R.drawable.play);
                    }
                    MediaPlayer silence = this.silencePlayer;
                    if (silence != null) {
                        silence.stop();
                        this.playButton.setImageResource(R.drawable.play);
                        // The early return here and the one at the end of the branch both leave
                        // onClick, so the panel-closing stage never reaches the reset below.
                        return;
                    }
                    return;
                }
                // The choices are static and would outlive this activity, so they are cleared
                // before it finishes to start the next visit empty.
                MainActivity.pathOne = null;
                pathTwo = null;
                titleTwo = null;
                titleOne = null;
                silencePath = null;
                silenceTitle = null;
                // MediaHelper.lastIndex drives the check mark in the track list, so zeroing it
                // returns that list to its first row.
                MediaHelper.lastIndex = 0;
                MediaHelper.selectedIndex = 0;
                this.silenceText.setText(R.string.no_file);
                this.musicText.setText(R.string.no_file);
                this.secondTrackText.setText(R.string.no_file);
                MediaPlayer first = this.firstPlayer;
                if (first != null) {
                    first.stop();
                    this.firstPlayer.reset();
                    this.firstPlayer.release();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer second = this.secondPlayer;
                if (second != null) {
                    second.stop();
                    this.secondPlayer.reset();
                    this.secondPlayer.release();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer silence = this.silencePlayer;
                if (silence != null) {
                    silence.stop();
                    this.silencePlayer.reset();
                    this.silencePlayer.release();
                    this.playButton.setImageResource(R.drawable.play);
                    finish();
                    return;
                }
                finish();
                return;
            }
            // Needs all three paths; computeRepetitions runs first, while the players still hold
            // their sources, and its count is passed to the save dialog's confirm listener.
            case R.id.mix_5_iv: {
                if (pathTwo != null && pathOne != null && silencePath != null) {
                    int repetitions = computeRepetitions();
                    MediaPlayer first = this.firstPlayer;
                    if (first != null) {
                        first.stop();
                        this.firstPlayer.reset();
                        this.playButton.setImageResource(R.drawable.ic_play);
                    }
                    MediaPlayer second = this.secondPlayer;
                    if (second != null) {
                        second.stop();
                        this.secondPlayer.reset();
                        this.playButton.setImageResource(R.drawable.ic_play);
                    }
                    MediaPlayer silence = this.silencePlayer;
                    if (silence != null) {
                        silence.stop();
                        this.silencePlayer.reset();
                        this.playButton.setImageResource(R.drawable.ic_play);
                    }
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.saved_file_name);
                    EditText editText = (EditText) dialog.findViewById(R.id.editText_setname);
                    Button button = (Button) dialog.findViewById(R.id.save_dr);
                    Button cancelButton = (Button) dialog.findViewById(R.id.cancel_docalog_2);
                    ((TextView) dialog.findViewById(R.id.text_detail_dob)).setText(R.string.do_u_want_to_save);
                    // The current time in milliseconds makes each default file name different.
                    editText.setText("Djmusic-" + System.currentTimeMillis());
                    button.setOnClickListener(new NameInputConfirmListener(this, editText, dialog, repetitions));
                    cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
                    dialog.show();
                    return;
                }
                // With any path missing, an alert is shown instead and nothing is played or saved.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.message2));
                builder.setMessage(getResources().getString(R.string.nofilegiven));
                builder.setPositiveButton(getResources().getString(R.string.hint_text), new MainNoOpDialogListener(this));
                builder.show();
                return;
            }
            // Playback is stopped and reset before the track list opens, and the interstitial is
            // then shown on top of the launch.
            case R.id.musicLayout_id: {
                MediaPlayer first = this.firstPlayer;
                if (first != null) {
                    first.stop();
                    this.firstPlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer second = this.secondPlayer;
                if (second != null) {
                    second.stop();
                    this.secondPlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer silence = this.silencePlayer;
                if (silence != null) {
                    silence.stop();
                    this.silencePlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                startActivity(new Intent(this, MusicFilesActivity.class));
                showLoadedInterstitial();
                return;
            }
            // Releases all three players and builds new ones, because the other cases can leave
            // them stopped or reset, and a stopped player cannot restart without a new prepare.
            case R.id.play_1_iv: {
                MediaPlayer first = this.firstPlayer;
                if (first != null) {
                    first.stop();
                    this.firstPlayer.reset();
                    this.firstPlayer.release();
                    this.playButton.setImageResource(R.drawable.ic_play);
                }
                MediaPlayer second = this.secondPlayer;
                if (second != null) {
                    second.stop();
                    this.secondPlayer.reset();
                    this.secondPlayer.release();
                    this.playButton.setImageResource(R.drawable.ic_play);
                }
                MediaPlayer silence = this.silencePlayer;
                if (silence != null) {
                    silence.stop();
                    this.silencePlayer.reset();
                    this.silencePlayer.release();
                    this.playButton.setImageResource(R.drawable.ic_play);
                }
                this.firstPlayer = new MediaPlayer();
                this.secondPlayer = new MediaPlayer();
                this.silencePlayer = new MediaPlayer();
                if (pathOne != null && pathTwo != null && silencePath != null) {
                    // Besides logging, this call sets secondLonger as a side effect.
                    Log.d("repetition", ": " + computeRepetitions());
                    try {
                        this.firstPlayer.setDataSource(MainActivity.pathOne);
                        this.secondPlayer.setDataSource(pathTwo);
                        this.silencePlayer.setDataSource(silencePath);
                        // The second track starts before the first; the silence player is only
                        // prepared here, and its start is left to the completion listeners.
                        this.secondPlayer.prepare();
                        this.secondPlayer.start();
                        this.firstPlayer.prepare();
                        this.firstPlayer.start();
                        this.playButton.setImageResource(R.drawable.ic_pause);
                        this.silencePlayer.prepare();

                    } catch (IOException e) {
                        // A file that cannot be opened stops the preview, with a message.
                        e.printStackTrace();
                        this.firstPlayer.reset();
                        this.secondPlayer.reset();
                        this.silencePlayer.reset();
                        this.playButton.setImageResource(R.drawable.play);
                        Toast.makeText(this, "Could not play the chosen files", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Strictly longer first track gets the first listener set; equal durations
                    // fall through to the second set. In each set the longer track's own
                    // completion listener ends playback and the other two alternate the shorter
                    // track with the gap.
                    if (this.firstPlayer.getDuration() > this.secondPlayer.getDuration()) {
                        this.secondPlayer.setOnCompletionListener(new StartThirdPlayerOnCompletion(this));

                        this.silencePlayer.setOnCompletionListener(new StartSecondPlayerOnCompletion(this));

                        this.firstPlayer.setOnCompletionListener(new ResetAllPlayersOnCompletion(this));

                        return;

                    }
                    this.firstPlayer.setOnCompletionListener(new PlayThirdPlayerOnCompletion(this));

                    this.silencePlayer.setOnCompletionListener(new StartFirstPlayerOnCompletion(this));

                    this.secondPlayer.setOnCompletionListener(new ResetFirstAndSecondOnCompletion(this));

                    return;

                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.message2));
                builder.setMessage(getResources().getString(R.string.nofilegiven));
                builder.setPositiveButton(getResources().getString(R.string.hint_text), new MainNoOpConfirmListener(this));
                builder.show();
                return;
            }
            // Stops playback, then opens the record panel with its status text and redraws the
            // option list so the check mark follows selectedPosition.
            case R.id.recordLayout_id: {
                MediaPlayer first = this.firstPlayer;
                if (first != null) {
                    first.stop();
                    this.firstPlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer second = this.secondPlayer;
                if (second != null) {
                    second.stop();
                    this.secondPlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer silence = this.silencePlayer;
                if (silence != null) {
                    silence.stop();
                    this.silencePlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                this.dialogLayout.setVisibility(View.VISIBLE);
                this.statusText.setText(getString(R.string.record_soundBtn_2));
                this.adapter.notifyDataSetChanged();
                return;
            }
            // Stops playback, opens the delay-time screen and shows the interstitial on top of it.
            case R.id.timeLayout_id: {
                MediaPlayer first = this.firstPlayer;
                if (first != null) {
                    first.stop();
                    this.firstPlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer second = this.secondPlayer;
                if (second != null) {
                    second.stop();
                    this.secondPlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                MediaPlayer silence = this.silencePlayer;
                if (silence != null) {
                    silence.stop();
                    this.silencePlayer.reset();
                    this.playButton.setImageResource(R.drawable.play);
                }
                startActivity(new Intent(this, DelaytimeActivity.class));
                showLoadedInterstitial();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Returns a file's length in milliseconds by parsing the METADATA_KEY_DURATION string; the two
     * log lines print the current paths whatever the argument is.
     */
    public final int getDuration(String str) {
        Log.d("pathofm1andm2", "m1: " + pathOne);
        Log.d("pathofm1andm2", "m2: " + pathTwo);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(str);
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            // release declares IOException here, so it is wrapped even though the duration has
            // already been read.
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Integer.parseInt throws NumberFormatException when the metadata has no duration.
        return Integer.parseInt(duration);
    }

    // How many times the shorter track plus the silence gap fits into the longer track
    public final int computeRepetitions() {
        int duration = getDuration(pathOne);
        int duration2 = getDuration(pathTwo);
        int duration3 = getDuration(silencePath);
        if (duration >= duration2) {
            int i = (duration / (duration2 + duration3)) + 1;
            this.secondLonger = false;
            return i;
        }
        int i2 = (duration2 / (duration + duration3)) + 1;
        this.secondLonger = true;
        return i2;
    }

    /**
     * Hides the record panel for every result, then handles a picked file (request 1) or a
     * recording (request 0).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.dialogLayout.setVisibility(View.GONE);
        // Only the data is checked for request 1, not the result code; a failed path lookup resets
        // the marked option.
        if (requestCode == 1 && data != null) {
            try {
                data.getData();
                String picked = FilePathResolver.getPath(getApplicationContext(), data.getData());
                Log.d("bbbbbbbb", "pathact" + picked);
                // The title is the text after the last slash, so "/sdcard/Music/a.mp3" becomes
                // "a.mp3".
                titleTwo = picked.substring(picked.lastIndexOf("/") + 1);
                pathTwo = picked;
                this.secondTrackText.setText(titleTwo);
            } catch (Exception e) {
                e.printStackTrace();
                this.selectedPosition = 0;
            }
        }
        if (requestCode != 0) {
            return;
        }
        // -1 is RESULT_OK and 0 is RESULT_CANCELED; on success the recording becomes the second
        // track and RecordedAudioActivity opens with its path.
        if (resultCode == -1) {
            pathTwo = this.recordingPath;
            titleTwo = pathTwo.substring(pathTwo.lastIndexOf("/") + 1);
            this.secondTrackText.setText(titleTwo);
            Intent recordedIntent = new Intent(this, RecordedAudioActivity.class);
            recordedIntent.putExtra("path", this.recordingPath);
            startActivity(recordedIntent);
        } else if (resultCode == 0) {
            this.selectedPosition = 0;
            Toast.makeText(this, "No audio is recorded.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.dialogLayout.getVisibility() == View.VISIBLE) {
            this.dialogLayout.setVisibility(View.GONE);
            MediaPlayer first = this.firstPlayer;
            if (first != null) {
                first.stop();

                this.playButton.setImageResource(R.drawable.play);
            }
            MediaPlayer second = this.secondPlayer;
            if (second != null) {
                second.stop();

                this.playButton.setImageResource(R.drawable.play);
            }
            MediaPlayer silence = this.silencePlayer;
            if (silence != null) {
                silence.stop();

                this.playButton.setImageResource(R.drawable.play);
            }
        } else {
            MainActivity.pathOne = null;
            pathTwo = null;
            titleTwo = null;
            titleOne = null;
            silencePath = null;
            silenceTitle = null;
            MediaHelper.lastIndex = 0;
            MediaHelper.selectedIndex = 0;
            this.silenceText.setText(R.string.no_file);
            this.musicText.setText(R.string.no_file);
            this.secondTrackText.setText(R.string.no_file);
            MediaPlayer first = this.firstPlayer;
            if (first != null) {
                first.stop();
                this.firstPlayer.reset();
                this.firstPlayer.release();
                this.playButton.setImageResource(R.drawable.play);
            }
            MediaPlayer second = this.secondPlayer;
            if (second != null) {
                second.stop();
                this.secondPlayer.reset();
                this.secondPlayer.release();
                this.playButton.setImageResource(R.drawable.play);
            }
            MediaPlayer silence = this.silencePlayer;
            if (silence != null) {
                silence.stop();
                this.silencePlayer.reset();
                this.silencePlayer.release();
                this.playButton.setImageResource(R.drawable.play);
                finish();
                return;
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the players on every way out, rotation and system included.
        if (this.firstPlayer != null) {
            this.firstPlayer.release();
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.release();
        }
        if (this.silencePlayer != null) {
            this.silencePlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        this.dialogLayout.setVisibility(View.GONE);
        // setText with a null title shows nothing, so each null is replaced with the no_file text
        // just after.
        this.musicText.setText(titleOne);
        this.secondTrackText.setText(titleTwo);
        this.silenceText.setText(silenceTitle);
        if (titleOne == null) {
            this.musicText.setText(R.string.no_file);
        }
        if (titleTwo == null) {
            this.secondTrackText.setText(R.string.no_file);
            // With no second track chosen, the marked option goes back to the first row.
            this.selectedPosition = 0;
        }
        if (silenceTitle == null) {
            this.silenceText.setText(R.string.no_file);
        }
        super.onResume();
    }
}
