/*
 * Drives FirstActivity, the home list of merged mixes, under Robolectric against one shared
 * external-storage folder. Each test writes small files into the Merged folder with chosen
 * modification times, launches the activity with its permissions granted and idles the main looper
 * so the list has loaded before rows are read. Rows come from the RecyclerView and the options,
 * rename and confirm dialogs from Robolectric's latest-dialog shadows; tests then check the
 * resulting intents, files, labels and provider rows. A stub media-store provider records the
 * arguments the delete path passes.
 */
package media.tool.djnamemixer.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.FirstActivity;
import media.tool.djnamemixer.activity.MainActivity;

/** Home list jobs: list, play, share, rename, delete; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * The order matters: the permission test compares it with the requested array and answers by
     * position.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS};

    /** One storage for all tests, as on a device (FileProvider keeps the roots it first saw). */
    static final File STORAGE = new File(System.getProperty("java.io.tmpdir"),
            "home-test-storage-" + ProcessHandle.current().pid());

    File merged;

    @Before
    public void setUp() {
        // Must be set before any activity launches so its paths point here.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        merged = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.folder_name) + "/Merged");
        // Removes files left by earlier tests so each list starts empty; listFiles gives null when
        // the folder is absent, which the loop guard covers.
        File[] old = merged.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    /** The device's media store: deleting a file's row by path (here it has none) removes 0. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Holds the selection arguments of the last delete so the test can check which path was
         * passed.
         */
        String[] deleted;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Returning 0 says no row matched, as for a file never indexed; the delete test shows the
         * file is still removed.
         */
        @Override public int delete(Uri uri, String selection, String[] args) {
            deleted = args;
            return 0;
        }
    }

    /** Grants what a user grants at the prompt, then starts the home list. */
    static ActivityController<FirstActivity> launch() {
        // Granting first stops the activity from prompting; without it the activity requests
        // permissions, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<FirstActivity> controller =
                Robolectric.buildActivity(FirstActivity.class).setup();
        // Lets work posted during setup, such as loading the list, finish before rows are read.
        idle();
        return controller;
    }

    static FirstActivity start() {
        return launch().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A merged file with its text as content and the given age in minutes. */
    File file(String name, int minutesAgo) throws Exception {
        merged.mkdirs();
        File file = new File(merged, name);
        // The content is the name's bytes, so "song.mp3" is an 8-byte file, which is why the
        // provider later reports size 8.
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // Now is rounded down to a whole second so the stored time matches on file systems with
        // second precision; 10 minutes ago is 600000 ms earlier.
        file.setLastModified(System.currentTimeMillis() / 1000 * 1000 - minutesAgo * 60000L);
        return file;
    }

    static View row(FirstActivity activity, int position) {
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String label(FirstActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.label)).getText().toString();
    }

    static Dialog options(FirstActivity activity, int position) {
        row(activity, position).findViewById(R.id.actionLayout).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** What the provider serves for uri: the file's name and size. */
    static String served(FirstActivity activity, Uri uri) {
        // With no projection the provider returns the file's display name then size, read here as
        // columns 0 and 1.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0) + " " + cursor.getLong(1);
        }
    }

    @Test
    public void listShowsMergedFilesNewestFirstAndReloadsOnResume() throws Exception {
        // Ages of 10, 1 and 5 minutes must list as new, middle, old, since the list sorts newest
        // first.
        file("old.mp3", 10);
        file("new.mp3", 1);
        file("middle.mp3", 5);
        ActivityController<FirstActivity> controller = launch();
        FirstActivity activity = controller.get();

        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("new", label(activity, 0));
        assertEquals("middle", label(activity, 1));
        assertEquals("old", label(activity, 2));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // Row backgrounds alternate: rows 0 and 2 share a colour, row 1 differs.
        int first = ((ColorDrawable) row(activity, 0).getBackground()).getColor();
        int second = ((ColorDrawable) row(activity, 1).getBackground()).getColor();
        assertNotEquals(first, second);
        assertEquals(first, ((ColorDrawable) row(activity, 2).getBackground()).getColor());

        // A file added while the screen is open appears at the top after resume, so the list
        // reloads in onResume.
        file("newest.mp3", 0);
        controller.pause().resume();
        idle();
        assertEquals("newest", label(activity, 0));

        activity.fab.performClick();
        ShadowActivity.IntentForResult mixer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), mixer.intent.getComponent().getClassName());
        // The add button opens the mixer for a result with request code 12; tapping the header
        // image closes the home screen.
        assertEquals(12, mixer.requestCode);

        activity.headerImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingARowPlaysItsFileThroughTheFileProvider() throws Exception {
        file("song.mp3", 1);
        FirstActivity activity = start();

        row(activity, 0).performClick();

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/mp3", play.getType());
        assertEquals("media.tool.djnamemixer.provider", play.getData().getAuthority());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The shared Uri maps the storage root to external_files followed by the app folder and
        // the file name, and grants read access to the player.
        assertEquals("/external_files/" + merged.getParentFile().getName() + "/Merged/song.mp3",
                play.getData().getPath());
        assertEquals("song.mp3 8", served(activity, play.getData()));
    }

    @Test
    public void shareSendsTheFileInAChooserAndClosesTheOptions() throws Exception {
        file("song.mp3", 1);
        FirstActivity activity = start();
        Dialog options = options(activity, 0);
        // The options dialog titles itself with the full file name, extension included.
        assertEquals("song.mp3", ((TextView) options.findViewById(R.id.title2)).getText().toString());

        options.findViewById(R.id.share_btn).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("media.tool.djnamemixer.provider", stream.getAuthority());
        assertEquals("song.mp3 8", served(activity, stream));
        // Sharing also dismisses the options dialog.
        assertFalse(options.isShowing());
    }

    @Test
    public void renameMovesTheFileAndUpdatesTheRow() throws Exception {
        File old = file("first take.mp3", 1);
        FirstActivity activity = start();
        Dialog options = options(activity, 0);
        options.findViewById(R.id.rename_btn).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.input);
        // The input shows the name without its extension; the new name gets .mp3 back, and the
        // file keeps its content under the new name.
        assertEquals("first take", input.getText().toString());

        input.setText("final take");
        rename.findViewById(R.id.ok_btn).performClick();
        idle();

        assertFalse(old.exists());
        assertEquals("first take.mp3", Files.readString(new File(merged, "final take.mp3").toPath()));
        assertEquals("final take", label(activity, 0));
        assertFalse(rename.isShowing());
        assertFalse(options.isShowing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFile() throws Exception {
        File song = file("song.mp3", 1);
        MediaStoreRows mediaStore = new MediaStoreRows();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        FirstActivity activity = start();

        options(activity, 0).findViewById(R.id.delete_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirm leaves the file and its row.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(song.exists());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        options(activity, 0).findViewById(R.id.delete_btn).performClick();
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(song.exists());
        // Confirming deletes the file, passes its absolute path to the media store, empties the
        // list, shows a toast and reveals the empty text.
        assertArrayEquals(new String[]{song.getAbsolutePath()}, mediaStore.deleted);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void namesLoseOnlyTheirLastExtensionAndAMissingFolderShowsTheEmptyText() throws Exception {
        FirstActivity activity = start();
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        // Only the last extension goes: "dj.mix.v2.mp3" lists as "dj.mix.v2", and "plain" has none
        // to lose.
        file("dj.mix.v2.mp3", 1);
        file("plain", 2);
        // mergedNames is static and holds the latest load, newest first.
        start();
        assertArrayEquals(new String[]{"dj.mix.v2", "plain"}, FirstActivity.mergedNames.toArray());
        // A dot inside a directory name is not taken as an extension, so "x.y/song" is unchanged.
        assertEquals("x.y/song", app.ui.listeners.MediaHelper.stripExtension("x.y/song"));
        assertEquals("x.y/song", app.ui.listeners.MediaHelper.stripExtension("x.y/song.mp3"));
    }

    @Test
    public void renameRejectsBlankAndTakenNamesThenAcceptsAFreeOne() throws Exception {
        File a = file("a.mp3", 1);
        File b = file("b.mp3", 2);
        FirstActivity activity = start();
        options(activity, 0).findViewById(R.id.rename_btn).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.input);
        View ok = rename.findViewById(R.id.ok_btn);

        // Spaces alone count as empty and give the rename_empty error.
        input.setText("   ");
        ok.performClick();
        assertEquals(activity.getString(R.string.rename_empty), input.getError().toString());

        // "b" would clash with b.mp3, so the rename_exists error shows, the dialog stays and
        // neither file changes.
        input.setText("b");
        ok.performClick();
        assertEquals(activity.getString(R.string.rename_exists), input.getError().toString());
        assertTrue(rename.isShowing());
        assertEquals("a.mp3", Files.readString(a.toPath()));
        assertEquals("b.mp3", Files.readString(b.toPath()));

        // A name the file system cannot take leaves the file and its row as they were.
        input.setText("mix/2");
        ok.performClick();
        assertEquals("a", FirstActivity.mergedNames.get(0));
        assertTrue(a.exists());
        assertTrue(rename.isShowing());
        assertEquals("Could not rename the file", input.getError().toString());

        // A free name moves a.mp3 to c.mp3 and closes the dialog.
        input.setText("c");
        ok.performClick();
        assertFalse(a.exists());
        assertTrue(new File(merged, "c.mp3").exists());
        assertFalse(rename.isShowing());
    }

    @Test
    public void deniedPermissionsCloseTheScreen() {
        // Without granted permissions, setup asks for all four at once with request code 121.
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(121, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // Zero is granted and -1 denied; denying only the fourth is enough to close the screen.
        activity.onRequestPermissionsResult(121, request.requestedPermissions, new int[]{0, 0, 0, -1});
        assertTrue(activity.isFinishing());
    }
}
