package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri of a picked audio file into the file path the players and ffmpeg read.
 */
public class FilePathResolver {

    /**
     * A file Uri gives its path; a content Uri gives the media store's data column, a document of
     * the media provider ("audio:<id>") being looked up by its id. Anything that gives no path
     * throws, so the caller keeps its previous choice.
     */
    public static String getPath(Context context, Uri uri) {
        // Scheme matching ignores case. A Uri with no scheme is not taken as a file here and goes
        // on to the query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id such as "audio:42" splits into ["audio", "42"], and split[1] is
            // the row id. An id without ':' throws ArrayIndexOutOfBoundsException here.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // The type part before ':' is not checked; every media document is looked up among the
            // external audio rows.
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.MediaColumns._ID + "=?";
            selectionArgs = new String[]{split[1]};
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
        try {
            // A null cursor, no row, or a null data column all mean no path, and fall through to
            // the throw.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } finally {
            // Runs on the return path too, so the cursor is closed whether or not a path is found.
            if (cursor != null) {
                cursor.close();
            }
        }
        throw new IllegalArgumentException("No file path for " + uri);
    }
}
