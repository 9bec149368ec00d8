// Stand-in for the Google Mobile Ads SDK's internal logger (warning and error lines).
package Db;

import android.util.Log;

public class fg {
    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
