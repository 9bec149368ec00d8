/*
 * Opens the app's private shared preferences file under a fixed name and keeps it in prefs for
 * reading.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public int mode = Context.MODE_PRIVATE;
    public SharedPreferences prefs;

    public PreferenceStore(Context context) {
        String pref = "MyNameRingPref";
        prefs = context.getSharedPreferences(pref, mode);
        prefs.edit();
    }
}
