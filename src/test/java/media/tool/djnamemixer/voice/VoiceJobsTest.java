/*
 * Runs the text-to-speech, recorded-audio and echo-parameter screens under Robolectric and checks
 * the files, paths and ffmpeg filter each one produces. The echo settings live in MediaHelper's
 * static param fields and the chosen voice track in MainActivity's pathTwo and titleTwo. For that
 * reason setUp restores them first, and the back test checks that the screens reset them. Audio
 * work runs ffmpeg off the main thread behind the static WaitDialog.dialog, which waitForFfmpeg
 * polls until the screen clears it; assertEcho then probes the output with ffprobe. The helpers
 * tts, recorded and params build each screen and idle the looper before a test touches it.
 */
package media.tool.djnamemixer.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.ui.WaitDialog;
import app.ui.listeners.MediaHelper;
import media.tool.djnamemixer.R;
import media.tool.djnamemixer.TestMedia;
import media.tool.djnamemixer.activity.EchoParamActivity;
import media.tool.djnamemixer.activity.MainActivity;
import media.tool.djnamemixer.activity.RecordedAudioActivity;
import media.tool.djnamemixer.activity.TextToSpeechActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice jobs: typed text spoken with echo, a recording with echo, and the echo parameters,
 * each through its own screen. The host's TTS engine and recorder are played by the test, which
 * puts real audio where they write; the echo runs through Debian's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobsTest {
    /**
     * A Robolectric system property, set in setUp and cleared in tearDown so that it does not
     * outlast these tests.
     */
    private static final String SUPPRESS = "robolectric.enableShadowTtsSynthesisToFileCallbackSuppression";
    private final Context context = RuntimeEnvironment.getApplication();
    private File appDir;

    @Before
    public void setUp() {
        // These four values are the defaults that assertCleared expects back, and they give the
        // filter aecho=0.6:0.6:110:0.5.
        MediaHelper.param1 = "0.6";
        MediaHelper.param2 = "0.6";
        MediaHelper.param3 = "110";
        MediaHelper.defaultVolume = "0.5";
        // Without this, a voice track chosen by an earlier test would still be set.
        MainActivity.pathTwo = null;
        MainActivity.titleTwo = null;
        // The tests expect the screens' working files in a folder under external storage named by
        // the appName string.
        appDir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.appName));
        // The engine, not the shadow, reports the end of a synthesis: engineSpeaks does it.
        System.setProperty(SUPPRESS, "true");
    }

    @After
    public void tearDown() {
        System.clearProperty(SUPPRESS);
    }

    @Test
    public void textToSpeechSpeaksWithEcho() throws Exception {
        TextToSpeechActivity a = tts().get();
        // Progress is divided by 10, so 15 gives speed 1.5 and 8 gives pitch 0.8; both are static,
        // so the second screen below starts with them.
        a.speedSeekBar.setProgress(15);
        a.pitchSeekBar.setProgress(8);
        assertEquals(1.5f, TextToSpeechActivity.speed, 0);
        assertEquals(0.8f, TextToSpeechActivity.pitch, 0);
        // Opened again, the screen shows the kept values and the engine speaks with them.
        TextToSpeechActivity again = tts().get();
        assertEquals(15, again.speedSeekBar.getProgress());
        // TextToSpeech keeps rate and pitch in its parameter Bundle scaled by 100, so speed 1.5
        // becomes 150 and pitch 0.8 becomes 80.
        Bundle engine = ReflectionHelpers.getField(again.tts, "mParams");
        assertEquals(150, engine.getInt("rate"));
        assertEquals(80, engine.getInt("pitch"));
        File echo = new File(appDir, ".TextToSpeech/EchoTextToSpeech.mp3");
        // Registers the echo file with the media shadow before ffmpeg writes it, so the player can
        // prepare the file afterwards.
        hostReads(echo);
        a.inputText.setText("DJ Voice");
        // With echo on, speak synthesizes to a.audioFile instead of speaking aloud, and the echo
        // is made from that file.
        a.speakButton.performClick();
        assertEquals("DJ Voice", shadowOf(a.tts).getLastSynthesizeToFileText());
        engineSpeaks(a);
        // The wait dialog is up once the utterance has ended and ffmpeg is running.
        assertTrue(WaitDialog.dialog.isShowing());
        waitForFfmpeg();
        assertEcho(a.audioFile, echo);
        // Speak plays the result and keeps the screen open, unlike save in the next test.
        assertTrue(a.player.isPlaying());
        assertFalse(a.isFinishing());
    }

    @Test
    public void textToSpeechSaveMakesEchoTheVoiceTrack() throws Exception {
        TextToSpeechActivity a = tts().get();
        File echo = new File(appDir, ".TextToSpeech/EchoTextToSpeech.mp3");
        a.inputText.setText("DJ Voice");
        // Speech that is not audio (the host's engine writes the text) fails: the screen stays.
        a.playLabel.performClick();
        // onDone is fired by hand, as engineSpeaks does, but no tone has been written first.
        shadowOf(a.tts).getUtteranceProgressListener().onDone("utteranceId");
        waitForFfmpeg();
        assertFalse(a.isFinishing());
        assertEquals("Could not add the echo", ShadowToast.getTextOfLatestToast());
        a.playLabel.performClick();
        engineSpeaks(a);
        waitForFfmpeg();
        assertEcho(a.audioFile, echo);
        // On success the echo file becomes the voice track and the screen closes.
        assertEquals(echo.getAbsolutePath(), MainActivity.pathTwo);
        assertEquals("EchoTextToSpeech.mp3", MainActivity.titleTwo);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recordedVoicePlaysAndSavesWithEcho() throws Exception {
        // Writes an audio tone at the path the screen is given as its recording.
        File recording = TestMedia.tone(new File(appDir, ".Recordings/RecordedAudio.mp3"), 1.0, 330);
        File echo = new File(appDir, ".Recordings/EchoAudio.mp3");
        hostReads(echo);
        RecordedAudioActivity a = recorded(recording).get();
        // The screen shows the file name taken from the path extra.
        assertEquals("RecordedAudio.mp3", a.fileNameText.getText().toString());
        a.playButton.performClick();
        waitForFfmpeg();
        assertEcho(recording, echo);
        assertTrue(a.player.isPlaying());
        // A recording that holds no audio fails: the stale echo is neither played nor returned.
        byte[] audio = Files.readAllBytes(recording.toPath());
        // With an empty file, both play and save are expected to fail.
        Files.write(recording.toPath(), new byte[0]);
        a.playButton.performClick();
        waitForFfmpeg();
        assertFalse(a.player.isPlaying());
        a.saveButtonText.performClick();
        waitForFfmpeg();
        assertFalse(a.isFinishing());
        assertEquals("Could not add the echo", ShadowToast.getTextOfLatestToast());
        Files.write(recording.toPath(), audio);
        // delete returning true shows that the earlier echo survived the failures, and removing it
        // proves that the save below writes a new one.
        assertTrue(echo.delete());
        a.saveButtonText.performClick();
        waitForFfmpeg();
        assertEcho(recording, echo);
        assertEquals(echo.getAbsolutePath(), MainActivity.pathTwo);
        assertTrue(a.isFinishing());
    }

    @Test
    public void echoParameterIsStoredAndUsedByTheCallingScreen() throws Exception {
        ActivityController<RecordedAudioActivity> screen =
                recorded(TestMedia.tone(new File(appDir, ".Recordings/RecordedAudio.mp3"), 1.0, 330));
        RecordedAudioActivity a = screen.get();
        // layoutReverb edits the second echo parameter, whose title is reverb2.
        a.layoutReverb.performClick();
        EchoParamActivity p = params(shadowOf(a).getNextStartedActivity());
        assertEquals(context.getString(R.string.reverb2), p.titleView.getText().toString());
        // Position 5 holds 0.6, the current value, so it carries the check; in this list position
        // p holds (p+1)/10, so position 2 holds 0.3.
        assertEquals(View.VISIBLE, row(p, 5).checkIcon.getVisibility());
        assertEquals("0.6", row(p, 5).labelView.getText().toString());
        assertEquals(View.GONE, row(p, 2).checkIcon.getVisibility());
        row(p, 2).rowLayout.performClick();
        assertTrue(p.isFinishing());
        // After pause and resume, the calling screen shows the stored value, and the filter
        // becomes aecho=0.6:0.3:110:0.5.
        screen.pause().resume();
        assertEquals("0.3", a.textReverb.getText().toString());
        assertEquals("aecho=0.6:0.3:110:0.5", a.echoFilter);
    }

    @Test
    public void emptyTextShowsErrorAndSynthesizesNothing() {
        TextToSpeechActivity a = tts().get();
        // Text made only of spaces counts as empty.
        a.inputText.setText("   ");
        a.speakButton.performClick();
        assertEquals(context.getString(R.string.please_input_text), a.inputText.getError().toString());
        // Clearing the error first shows that play sets it again by itself.
        a.inputText.setError(null);
        a.playLabel.performClick();
        assertEquals(context.getString(R.string.please_input_text), a.inputText.getError().toString());
        assertNull(shadowOf(a.tts).getLastSynthesizeToFileText());
        // No synthesis started, so the wait dialog was never created.
        assertNull(WaitDialog.dialog);
    }

    @Test
    public void echoOffSpeaksOrPlaysAndKeepsThePlainFile() {
        TextToSpeechActivity t = tts().get();
        // With echo off, the parameter rows are hidden, speak talks aloud instead of writing a
        // file, and save hands back the plain file SpeechAudio.mp3 without a wait dialog.
        t.echoSwitch.setChecked(false);
        assertEquals(View.GONE, t.contentLayout.getVisibility());
        t.inputText.setText("DJ Voice");
        t.speakButton.performClick();
        assertEquals("DJ Voice", shadowOf(t.tts).getLastSpokenText());
        assertNull(shadowOf(t.tts).getLastSynthesizeToFileText());
        t.playLabel.performClick();
        engineSpeaks(t);
        assertEquals(t.audioFile.getAbsolutePath(), MainActivity.pathTwo);
        assertEquals("SpeechAudio.mp3", MainActivity.titleTwo);
        assertTrue(t.isFinishing());
        assertNull(WaitDialog.dialog);

        File recording = TestMedia.tone(new File(appDir, ".Recordings/RecordedAudio.mp3"), 1.0, 330);
        RecordedAudioActivity r = recorded(recording).get();
        // The recording screen likewise plays at once and hands back the original recording's
        // path.
        r.echoSwitch.setChecked(false);
        assertEquals(View.GONE, r.echoContainer.getVisibility());
        r.playButton.performClick();
        assertTrue(r.player.isPlaying());
        r.saveButtonText.performClick();
        assertEquals(recording.getAbsolutePath(), MainActivity.pathTwo);
        assertTrue(r.isFinishing());
        assertNull(WaitDialog.dialog);
        // Neither screen left an echo file behind while echo was off.
        assertFalse(new File(appDir, ".TextToSpeech/EchoTextToSpeech.mp3").exists());
        assertFalse(new File(appDir, ".Recordings/EchoAudio.mp3").exists());
    }

    @Test
    public void eachRowEditsItsOwnValueAndTheFilterFollowsOnResume() {
        ActivityController<TextToSpeechActivity> screen = tts();
        TextToSpeechActivity a = screen.get();
        // Rows and titles share indexes, and each row opens EchoParamActivity with pp set to its
        // index plus one.
        View[] rows = {a.decayLayout, a.delayLayout, a.chorusLayout, a.volumeLayout};
        int[] titles = {R.string.reverb1, R.string.reverb2, R.string.reverb3, R.string.default_volume};
        for (int i = 0; i < 4; i++) {
            rows[i].performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(i + 1, next.getIntExtra("pp", -1));
            EchoParamActivity p = params(next);
            assertEquals(context.getString(titles[i]), p.titleView.getText().toString());
            // The third list has 181 choices and the others have 10.
            assertEquals(i == 2 ? 181 : 10, p.adapter.getItemCount());
            // Row i of each list: 0.1, 0.2, 120 and 0.4.
            row(p, i).rowLayout.performClick();
            assertTrue(p.isFinishing());
        }
        screen.pause().resume();
        // The picked values fill the filter in row order (decay, delay, chorus, volume) once the
        // screen resumes.
        assertEquals("aecho=0.1:0.2:120:0.4", a.echoFilter);
        assertEquals("0.1", a.decayText.getText().toString());
        assertEquals("0.2", a.delayText.getText().toString());
        assertEquals("120", a.chorusText.getText().toString());
        assertEquals("0.4", a.volumeText.getText().toString());
    }

    @Test
    public void backClearsVoiceTrackAndResetsEcho() {
        TextToSpeechActivity t = tts().get();
        // chosen sets a voice track and non-default echo values for back to undo.
        chosen();
        t.backLayout.performClick();
        assertCleared();
        assertTrue(t.isFinishing());
        // Back also shuts down the TTS engine.
        assertTrue(shadowOf(t.tts).isShutdown());

        RecordedAudioActivity r = recorded(
                TestMedia.tone(new File(appDir, ".Recordings/RecordedAudio.mp3"), 1.0, 330)).get();
        chosen();
        r.layoutBack.performClick();
        assertCleared();
        assertTrue(r.isFinishing());
    }

    private static void chosen() {
        MainActivity.pathTwo = "/voice.mp3";
        MainActivity.titleTwo = "voice.mp3";
        MediaHelper.param1 = MediaHelper.param2 = MediaHelper.defaultVolume = "0.9";
        MediaHelper.param3 = "500";
    }

    private static void assertCleared() {
        assertNull(MainActivity.pathTwo);
        assertNull(MainActivity.titleTwo);
        assertEquals("aecho=0.6:0.6:110:0.5", "aecho=" + MediaHelper.param1 + ":" + MediaHelper.param2
                + ":" + MediaHelper.param3 + ":" + MediaHelper.defaultVolume);
    }

    private static ActivityController<TextToSpeechActivity> tts() {
        // setup runs create through resume; idling afterwards lets work posted during setup finish
        // before the test reads the screen.
        ActivityController<TextToSpeechActivity> screen = Robolectric.buildActivity(TextToSpeechActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static ActivityController<RecordedAudioActivity> recorded(File recording) {
        // The recording to open is passed in the path extra.
        ActivityController<RecordedAudioActivity> screen = Robolectric.buildActivity(RecordedAudioActivity.class,
                new Intent().putExtra("path", recording.getAbsolutePath())).setup();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static EchoParamActivity params(Intent intent) {
        // Fails early if the tapped row opened some other screen.
        assertEquals(EchoParamActivity.class.getName(), intent.getComponent().getClassName());
        EchoParamActivity p = Robolectric.buildActivity(EchoParamActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return p;
    }

    private static EchoParamActivity.ParamAdapter.ParamViewHolder row(EchoParamActivity p, int position) {
        return (EchoParamActivity.ParamAdapter.ParamViewHolder) p.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** The engine's part: real speech audio where synthesizeToFile wrote, then the utterance ends. */
    private static void engineSpeaks(TextToSpeechActivity a) {
        // The tone replaces whatever the shadow engine left in audioFile; onDone is what the
        // screen waits for before it adds the echo or saves.
        TestMedia.tone(a.audioFile, 1.0, 440);
        shadowOf(a.tts).getUtteranceProgressListener().onDone("utteranceId");
    }

    /** The host's player reads the duration of the file ffmpeg writes once it is there. */
    private static void hostReads(File file) {
        // The lambda measures the duration when the player sets this data source, which is after
        // ffmpeg has written the file; any other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(DataSource.toDataSource(file.getAbsolutePath()))
                ? new ShadowMediaPlayer.MediaInfo(TestMedia.durationMs(file), 0) : null);
    }

    /** ffmpeg runs on its own thread; the screens dismiss the wait dialog when it finishes. */
    private static void waitForFfmpeg() throws InterruptedException {
        // Up to 400 rounds of 50 ms, about 20 s, idling the looper each round so that the
        // dismissal posted to the main thread can run.
        for (int i = 0; i < 400 && WaitDialog.dialog != null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // A dialog still set after the limit means that ffmpeg did not finish in time.
        assertNull(WaitDialog.dialog);
    }

    private static void assertEcho(File input, File echo) {
        // ffprobe must name the container mp3, and the echo must last within 300 ms of its input.
        assertEquals("mp3", TestMedia.run("ffprobe", "-v", "error", "-show_entries", "format=format_name",
                "-of", "csv=p=0", echo.getAbsolutePath()).trim());
        assertEquals(TestMedia.durationMs(input), TestMedia.durationMs(echo), 300);
    }
}
