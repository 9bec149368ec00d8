/*
 * Drives MainActivity and the screens it opens under Robolectric, checking each mixer job: picking
 * music, a silence gap and a voice track, playing them as a chain, setting volume, and saving a
 * named merge. The chosen tracks live in static fields of MainActivity and MediaHelper, so setUp
 * clears them before every test builds a fresh activity. Audio inputs are real tone files written
 * through TestMedia into a temporary folder. Merges complete outside the test's own calls, so
 * tests idle the main looper and sleep in a loop until a condition holds. Later tests check the
 * rules beneath: the repetition count, the ffmpeg inputs, unresolvable picks and a failing ffmpeg
 * run.
 */
package media.tool.djnamemixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.listeners.AudioMerger;
import app.ui.listeners.MediaHelper;
import cafe.adriel.androidaudiorecorder.AudioRecorderActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import media.tool.djnamemixer.R;
import media.tool.djnamemixer.TestMedia;

/**
 * The mixer's jobs from MainActivity, with real audio made by ffmpeg, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {
    /**
     * Gives each test its own directory for generated tones, removed once the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Kept so tests can pause and resume the activity, which makes it reread the static titles
     * into its text views.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The default gap clip as the activity leaves it after setup; the merge test writes it back to
     * silencePath before each run so every merge uses the same gap.
     */
    private String gap;

    @Before
    public void setUp() {
        // These statics outlive any one activity; without clearing them, a track chosen in one
        // test would carry into the next and, for example, make play start instead of showing the
        // missing-files dialog.
        MainActivity.pathOne = MainActivity.titleOne = MainActivity.pathTwo = MainActivity.titleTwo = null;
        // Resets the static row indices so selection marks in the pick lists start from row 0.
        MediaHelper.lastIndex = MediaHelper.selectedIndex = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Read only after setup(), once the activity has set it.
        gap = MainActivity.silencePath;
        TestMedia.register(new File(gap));
    }

    private File appFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), main.getString(R.string.foldername) + "/" + name);
    }

    private File tone(String name, double seconds, int hertz) {
        return TestMedia.tone(new File(tmp.getRoot(), name), seconds, hertz);
    }

    /** Lays the list out and returns the row view at position. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds no view holders until it is measured and laid out; a 480 by 4000
        // pixel box is tall enough that every row these tests use is bound, so the lookup below
        // does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(ImageView view) {
        // Robolectric drawables hold no pixels, so icons are told apart by the resource id they
        // were created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper until the merge's last step has cleared the chosen tracks. */
    private static void waitForMerge() throws InterruptedException {
        // The merge clears pathOne as its last step, so that is the default sign that it has
        // finished.
        waitForMerge(() -> MainActivity.pathOne == null);
    }

    /** Runs the main looper until the merge is done. */
    private static void waitForMerge(BooleanSupplier done) throws InterruptedException {
        // A one-minute ceiling: once passed, the assertion fails the test instead of letting it
        // hang.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("merge did not finish", System.currentTimeMillis() < end);
            // Runs tasks already posted to the main thread, such as dismissing the progress
            // dialog; the sleep then gives the merge time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void musicRowPicksBundledTrackNoneOrPickedFile() {
        // Robolectric records the started intent instead of opening the screen, so the same intent
        // is replayed into a new MusicFilesActivity below.
        main.findViewById(R.id.musicLayout_id).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        MusicFilesActivity files = Robolectric.buildActivity(MusicFilesActivity.class, open).setup().get();
        RecyclerView list = files.findViewById(R.id.track_list);
        // Row 2 is a bundled track; choosing it copies the track into .Ringtones under its track
        // id and stores path and title statically.
        row(list, 2).performClick();
        File copied = appFile(".Ringtones/" + files.trackIds[2] + ".mp3");
        assertEquals(copied.getPath(), MainActivity.pathOne);
        assertEquals("Army Wizard", MainActivity.titleOne);
        // At least two seconds of playable audio shows that real data was copied, not an empty
        // file.
        assertTrue(TestMedia.durationMs(copied) >= 2000);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.selectedImage).getVisibility());
        assertTrue(files.isFinishing());
        // The title reaches tw_2_name only after a pause and resume.
        controller.pause().resume();
        assertEquals("Army Wizard", text(main, R.id.tw_2_name));

        files = Robolectric.buildActivity(MusicFilesActivity.class, open).setup().get();
        // Row 0 is the "none" choice and clears the music track.
        row((RecyclerView) files.findViewById(R.id.track_list), 0).performClick();
        assertNull(MainActivity.pathOne);

        files = Robolectric.buildActivity(MusicFilesActivity.class, open).setup().get();
        // Add tracks asks the system for any audio file with request code 1; the returned file Uri
        // becomes the path and its file name the title, and the list closes.
        files.findViewById(R.id.add_tracks).performClick();
        IntentForResult pick = shadowOf(files).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("audio/*", pick.intent.getType());
        assertEquals(1, pick.requestCode);
        File song = tone("song.mp3", 3, 440);
        shadowOf(files).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        assertEquals(song.getPath(), MainActivity.pathOne);
        assertEquals("song.mp3", MainActivity.titleOne);
        assertTrue(files.isFinishing());
    }

    @Test
    public void timeRowPicksSilenceClip() {
        assertEquals("2 Seconds", MainActivity.silenceTitle);
        // Tolerance of 250 ms allows for the small length differences of encoded audio.
        assertEquals(2000, TestMedia.durationMs(new File(gap)), 250);
        main.findViewById(R.id.timeLayout_id).performClick();
        DelaytimeActivity delays = Robolectric.buildActivity(DelaytimeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Row 3 is the 15-second clip, which is copied to .Silence under its delay id and becomes
        // the static silence choice.
        row((RecyclerView) delays.findViewById(0x7f090110), 3).performClick();
        File clip = appFile(".Silence/" + DelaytimeActivity.delayIds[3] + ".mp3");
        assertEquals(clip.getPath(), MainActivity.silencePath);
        assertEquals("15 Seconds", MainActivity.silenceTitle);
        assertEquals(15000, TestMedia.durationMs(clip), 300);
        assertTrue(delays.isFinishing());
        controller.pause().resume();
        assertEquals("15 Seconds", text(main, R.id.tw_1_name));
    }

    @Test
    public void recordRowOffersNoneSpeechPickAndRecorder() {
        // The record row shows an in-activity option list: row 0 none, 1 text to speech, 2 pick a
        // file, 3 record.
        main.findViewById(R.id.recordLayout_id).performClick();
        assertEquals(View.VISIBLE, main.dialogLayout.getVisibility());
        RecyclerView options = main.findViewById(R.id.recycle_view_id);

        row(options, 1).performClick();
        assertEquals(TextToSpeechActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        row(options, 2).performClick();
        // A picked voice file comes back on request code 1, like a picked music file, and its name
        // shows in tw_3_name.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals("audio/*", pick.intent.getType());
        File voice = tone("voice.mp3", 1, 660);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(voice)));
        assertEquals(voice.getPath(), MainActivity.pathTwo);
        assertEquals("voice.mp3", text(main, R.id.tw_3_name));

        row(options, 3).performClick();
        IntentForResult record = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AudioRecorderActivity.class.getName(), record.intent.getComponent().getClassName());
        // The recorder uses request code 0, so onActivityResult tells it apart from a file pick; a
        // cancelled recording only shows a toast, while a good one sets pathTwo to recordingPath
        // and opens RecordedAudioActivity on that path.
        assertEquals(0, record.requestCode);
        assertEquals(main.recordingPath, record.intent.getStringExtra("filePath"));
        shadowOf(main).receiveResult(record.intent, Activity.RESULT_CANCELED, null);
        assertEquals("No audio is recorded.", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(record.intent, Activity.RESULT_OK, null);
        assertEquals(main.recordingPath, MainActivity.pathTwo);
        Intent recorded = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordedAudioActivity.class.getName(), recorded.getComponent().getClassName());
        assertEquals(main.recordingPath, recorded.getStringExtra("path"));

        main.findViewById(R.id.recordLayout_id).performClick();
        // Choosing none clears the voice track, shows "None" and hides the option list.
        row(options, 0).performClick();
        assertNull(MainActivity.pathTwo);
        assertEquals("None", text(main, R.id.tw_3_name));
        assertEquals(View.GONE, main.dialogLayout.getVisibility());
    }

    @Test
    public void playChainsThePlayersOrAsksForFiles() {
        main.playButton.performClick();
        // With no tracks chosen, play shows an alert instead of starting.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Worked chain with a 4 s music track, 1 s voice and the 2 s gap: both start at 0; at 1.5
        // s the voice has ended and the gap plays; at 3.6 s the gap has ended and the voice plays
        // again; at 4.5 s the music has ended, the players are released to null and the icon is
        // back to play.
        MainActivity.pathOne = tone("music.mp3", 4, 440).getPath();
        MainActivity.pathTwo = tone("voice.mp3", 1, 660).getPath();
        main.playButton.performClick();
        assertTrue(main.firstPlayer.isPlaying() && main.secondPlayer.isPlaying());
        assertFalse(main.silencePlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, image(main.playButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(main.silencePlayer.isPlaying());
        assertFalse(main.secondPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(main.secondPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(main.firstPlayer);
        assertNull(main.silencePlayer);
        assertEquals(R.drawable.play, image(main.playButton));
    }

    @Test
    public void volumeBarSetsMusicStreamVolume() {
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), main.volumeSeekBar.getMax());
        // The target differs from the current volume, so the check can only pass if moving the
        // seek bar changed the stream.
        int target = audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 2 ? 3 : 2;
        main.volumeSeekBar.setProgress(target);
        assertEquals(target, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void mixAsksForNameAndSavesTheMix() throws Exception {
        MainActivity.pathOne = tone("music.mp3", 6, 440).getPath();
        MainActivity.pathTwo = tone("voice.mp3", 1, 660).getPath();
        main.mixButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editText_setname);
        // A name of spaces counts as empty: the dialog stays open with the name_required error.
        name.setText("  ");
        dialog.findViewById(R.id.save_dr).performClick();
        assertEquals(main.getString(R.string.name_required), String.valueOf(name.getError()));
        assertTrue(dialog.isShowing());

        name.setText("party");
        dialog.findViewById(R.id.save_dr).performClick();
        // A valid name swaps in a progress dialog while the merge runs; once done the mixer closes
        // and the 6 s result, the length of the longer track, is listed on the home screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForMerge();
        assertTrue(main.isFinishing());
        assertEquals(6000, TestMedia.durationMs(appFile("Merged/party.mp3")), 400);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(home.mergedNames.contains("party"));
    }

    @Test
    public void computeRepetitionsFitsShorterTrackAndGapIntoLonger() {
        String longer = tone("long.mp3", 7, 440).getPath();
        String shorter = tone("short.mp3", 1, 660).getPath();
        MainActivity.pathOne = longer;
        MainActivity.pathTwo = shorter;
        // With 7 s and 1 s tracks and the 2 s gap the count is 3 in either order, and secondLonger
        // records whether pathTwo is the longer one; two equal 1 s tracks give 1 with secondLonger
        // false, so a tie counts the first as longer.
        assertEquals(3, main.computeRepetitions());
        assertFalse(main.secondLonger);
        MainActivity.pathOne = shorter;
        MainActivity.pathTwo = longer;
        assertEquals(3, main.computeRepetitions());
        assertTrue(main.secondLonger);
        MainActivity.pathTwo = shorter;
        assertEquals(1, main.computeRepetitions());
        assertFalse(main.secondLonger);
    }

    @Test
    public void unresolvablePickKeepsPreviousChoice() {
        // A content Uri that resolves to no file path is ignored: the voice stays as it was and
        // the selected row goes back to 0.
        Intent data = new Intent().setData(Uri.parse("content://media/external/audio/media/42"));
        MainActivity.pathTwo = "/kept/voice.mp3";
        main.selectedPosition = 2;
        main.onActivityResult(1, Activity.RESULT_OK, data);
        assertEquals("/kept/voice.mp3", MainActivity.pathTwo);
        assertEquals(0, main.selectedPosition);

        MusicFilesActivity files = Robolectric.buildActivity(MusicFilesActivity.class).setup().get();
        // Even with the Uri playable by the shadow player, the music list keeps no path and stays
        // open.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(data.getData().toString()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        files.onActivityResult(1, Activity.RESULT_OK, data);
        assertNull(MainActivity.pathOne);
        assertFalse(files.isFinishing());
    }

    @Test
    public void mixConcatsShorterTrackWithGapOrMixesOnce() throws Exception {
        File longer = tone("long.mp3", 7, 440);
        File shorter = tone("short.mp3", 1, 660);
        int gapMs = TestMedia.durationMs(new File(gap));
        for (boolean secondLonger : new boolean[]{false, true}) {
            MainActivity.pathOne = (secondLonger ? shorter : longer).getPath();
            MainActivity.pathTwo = (secondLonger ? longer : shorter).getPath();
            MainActivity.silencePath = gap;
            int count = main.computeRepetitions();
            // Constructing the merger starts the merge; no further call is needed before waiting.
            AudioMerger merger = new AudioMerger(main.getApplicationContext(), count, main.secondLonger, "mix" + secondLonger);
            List<String> inputs = new ArrayList<>();
            // Whichever slot holds the shorter track, the inputs open with count pairs of shorter
            // track then gap.
            for (int i = 0; i < count; i++) {
                inputs.add("-i");
                inputs.add(shorter.getPath());
                inputs.add("-i");
                inputs.add(gap);
            }
            assertEquals(inputs, merger.ffmpegArgs.subList(0, inputs.size()));
            waitForMerge();
            // Worked size: a count of 3 with 1 s plus 2 s per pair gives about 9 s of concatenated
            // audio, allowed 250 ms drift per pair; the final mix keeps the longer track's length.
            assertEquals(count * (TestMedia.durationMs(shorter) + gapMs),
                    TestMedia.durationMs(new File(merger.tempOutputPath)), 250 * count);
            assertEquals(TestMedia.durationMs(longer), TestMedia.durationMs(new File(merger.outputPath)), 400);
        }
        // When the longer track has no room for a repeat, the two are mixed as they are.
        MainActivity.pathOne = MainActivity.pathTwo = shorter.getPath();
        MainActivity.silencePath = gap;
        AudioMerger once = new AudioMerger(main.getApplicationContext(), main.computeRepetitions(), main.secondLonger, "once");
        assertTrue(once.ffmpegArgs.isEmpty());
        waitForMerge();
        assertEquals(TestMedia.durationMs(shorter), TestMedia.durationMs(new File(once.outputPath)), 400);

        // A voice file that holds no audio makes ffmpeg fail: the merge stops and keeps the tracks.
        File empty = tone("empty.mp3", 1, 660);
        MainActivity.pathOne = longer.getPath();
        MainActivity.pathTwo = empty.getPath();
        MainActivity.silencePath = gap;
        int count = main.computeRepetitions();
        // The file is emptied only after the count is taken, since computing it needs a readable
        // duration.
        Files.write(empty.toPath(), new byte[0]);
        AudioMerger failed = new AudioMerger(main.getApplicationContext(), count, main.secondLonger, "failed");
        // A failed merge never clears pathOne, so the wait ends when the progress dialog closes
        // instead.
        waitForMerge(() -> !failed.progressDialog.isShowing());
        assertEquals(empty.getPath(), MainActivity.pathTwo);
        assertFalse(new File(failed.outputPath).exists());
        assertEquals("Could not make the mix", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingDotsStopWhenTheScreenCloses() {
        ProgressView dots = (ProgressView) main.splashLayout.getChildAt(0);
        // The first child of the splash layout is the dot animation; its active dot changes within
        // 300 ms while the screen is open.
        int dot = dots.activeDot;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(dot != dots.activeDot);
        controller.pause().stop().destroy();
        dot = dots.activeDot;
        // After destroy the dot no longer moves, so the animation's timer stops with the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(dot, dots.activeDot);
    }
}
