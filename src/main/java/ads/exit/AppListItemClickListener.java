/*
 * Opens the link of a tapped entry in a list of apps by firing a VIEW intent from the hosting
 * activity. When no installed app can handle that link, it shows a long toast instead.
 */
package ads.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

import media.tool.djnamemixer.splashexit.activity.TodayAppsActivity;
import exitmodel.ExitApp;

public class AppListItemClickListener implements AdapterView.OnItemClickListener {
    public final TodayAppsActivity activity;
    /**
     * Raw list read by adapter position, and each element is cast to ExitApp on tap. A position
     * outside the list or a non-ExitApp element throws, because only ActivityNotFoundException
     * falls back to the toast.
     */
    public final ArrayList items;

    public AppListItemClickListener(TodayAppsActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(((ExitApp) items.get(position)).link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
