/*
 * Reads and writes flags and strings in one private SharedPreferences file named by PREFS. It also
 * keeps process-wide static fields for the exit data, and isOnline checks for an active connected
 * network.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import exitmodel.ExitApp;

/**
 * Settings of the splash and exit screens: saved flags and texts, and the app list and links that
 * the last load of the exit data gave.
 */
public class AppConfig {
    public static final String PREFS = "app_config";

    /**
     * Starts empty and lives only for the process; it is not saved in the preferences.
     */
    public static ArrayList<ExitApp> exitApps = new ArrayList<>();
    /**
     * Null until something assigns it.
     */
    public static String acLink;
    public static String privacyLink;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never set reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but the new value can be read in this process at
        // once.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getSavedString(Context context, String key) {
        // A missing key reads as an empty string, not null, so callers test for emptiness.
        return prefs(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
