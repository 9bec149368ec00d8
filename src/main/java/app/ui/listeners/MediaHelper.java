/*
 * Holds app-wide mutable state in static fields: the selected delay row, and the echo parameters
 * and default volume kept as strings. Also offers two file helpers. stripExtension drops a
 * trailing extension, and deleteMediaFile removes a file's media store row by its absolute path.
 */
package app.ui.listeners;

import android.content.Context;
import android.provider.MediaStore;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import media.tool.djnamemixer.R;

public class MediaHelper {
    public static String defaultVolume = "0.5";
    public static int selectedIndex = 0;
    public static String param3 = "110";
    public static String param1 = "0.6";
    public static int lastIndex = 0;
    public static String param2 = "0.6";

    static {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_options).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public static String stripExtension(String s) {
        if (s == null) {
            return null;
        }
        // Comparing against the last slash protects dots in folder names. For example, "a.b/c"
        // stays whole and "dir/song.mp3" becomes "dir/song". A name with no dot gives -1, which is
        // never greater than sep, so the name is returned unchanged.
        int dot = s.lastIndexOf('.');
        int sep = s.lastIndexOf('/');
        return dot > sep ? s.substring(0, dot) : s;
    }

    public static void deleteMediaFile(Context ctx, File f, String type) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (type.equals("video/*"))
            ctx.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "= ?", new String[]{f.getAbsolutePath()});
        else ctx.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "= ?", new String[]{f.getAbsolutePath()});
    }
}
