/*
 * Builds a plain list of app names from one copy of AppConfig.exitApps. The same copy goes to the
 * click listener, so each row position matches its app.
 */
package media.tool.djnamemixer.splashexit.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ads.exit.AppListItemClickListener;
import config.AppConfig;
import exitmodel.ExitApp;
import media.tool.djnamemixer.R;

/**
 * Lists the apps of the exit screen; a tap opens the app's link.
 */
public class TodayAppsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_apps);
        // Copied at creation, so later changes to the shared list do not reach this screen.
        ArrayList<ExitApp> apps = new ArrayList<>(AppConfig.exitApps);
        ArrayList<String> names = new ArrayList<>();
        // Names are added in list order; an empty exitApps gives an empty list.
        for (ExitApp app : apps)
            names.add(app.name);
        ListView list = findViewById(R.id.today_apps_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AppListItemClickListener(this, apps));
    }
}
