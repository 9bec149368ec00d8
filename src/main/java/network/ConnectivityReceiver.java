/*
 * Calls loadExitData on the exit screen it was built with, for each broadcast it receives.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

/**
 * Reloads the exit screen's app list whenever the connection changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final ExitActivity activity;

    public ConnectivityReceiver(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so every broadcast triggers a load, whatever it reports.
        activity.loadExitData();
    }
}
