package media.tool.djnamemixer;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.ArrayList;

/**
 * Test helper: makes real audio files with Debian's ffmpeg and tells the Robolectric host their
 * durations, as a device's media framework would.
 */
public final class TestMedia {
    private TestMedia() {
    }

    /** Writes a sine tone of the given length and pitch to file and registers it. */
    public static File tone(File file, double seconds, int hertz) {
        // The result of mkdirs is ignored; an existing folder is fine.
        file.getParentFile().mkdirs();
        // -nostdin keeps ffmpeg from reading the test's input, and -y overwrites an earlier file.
        // -v error limits the output to errors, which run() returns or puts in its failure
        // message.
        run("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi",
                "-i", "sine=frequency=" + hertz + ":duration=" + seconds, file.getAbsolutePath());
        register(file);
        return file;
    }

    /** Registers a real file's duration with the host's MediaPlayer and MediaMetadataRetriever. */
    public static void register(File file) {
        int duration = durationMs(file);
        String path = file.getAbsolutePath();
        // The 0 is the preparation delay in ms, so a shadow prepare() completes at once.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        // A picked file comes back as a Uri, which the player is given as it is.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), info);
        ShadowMediaMetadataRetriever.addMetadata(path,
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
    }

    /** The file's duration in milliseconds, as ffprobe reads it. */
    public static int durationMs(File file) {
        String out = run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getAbsolutePath());
        // ffprobe prints seconds with a trailing newline, for example "3.012000\n", which gives
        // 3012 ms. Any other printed text would make parseDouble throw.
        return (int) Math.round(Double.parseDouble(out.trim()) * 1000);
    }

    /** Runs a command, failing on a non-zero exit, and returns what it printed. */
    public static String run(String... command) {
        try {
            // Merging stderr into stdout lets a failure message carry ffmpeg's errors. It also
            // means a single stream is read to the end before waitFor, so a full pipe cannot stall
            // the process.
            Process process = new ProcessBuilder(new ArrayList<>(Arrays.asList(command)))
                    .redirectErrorStream(true).start();
            String out;
            try (InputStream in = process.getInputStream()) {
                // Decoded with the platform's default charset.
                out = new String(in.readAllBytes());
            }
            if (process.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + " failed: " + out);
            }
            return out;
        } catch (IOException | InterruptedException e) {
            // Both exceptions, including an interrupt, surface as an unchecked failure of the
            // calling test.
            throw new IllegalStateException(e);
        }
    }
}
