/*
 * Home screen that lists the files in the app's Merged folder on external storage, showing each
 * name without its extension, and shows an empty-state text when there are none. The names live in
 * the static mergedNames list. loadMergedNames clears and refills that list in onCreate and again
 * in every onResume, and the adapter is then refreshed so the rows match the folder. Tapping a row
 * hands its position to PlayFileClickListener, tapping its action area hands it to
 * ItemOptionsClickListener, and the add button opens MainActivity. A native ad is loaded into
 * adContainer at start.
 */
package media.tool.djnamemixer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import media.tool.djnamemixer.R;

import app.ui.listeners.FileDateComparator;
import app.ui.listeners.FirstActivityFinishListener;
import app.ui.listeners.ItemOptionsClickListener;
import app.ui.listeners.MediaHelper;
import app.ui.listeners.PlayFileClickListener;
import app.ui.listeners.PreferenceStore;

import ads.exit.AdLoaderActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstActivity extends AdLoaderActivity implements View.OnClickListener {

    /**
     * Static, so the list is shared by all instances and outlives any one activity. It is cleared
     * and refilled in place rather than replaced, so the adapter keeps reading the same object.
     */
    public static ArrayList<String> mergedNames = new ArrayList<>();
    public PreferenceStore prefs;
    public String mergedDir;
    public RecyclerView recyclerView;
    public FileAdapter adapter;
    public TextView emptyView;
    public FloatingActionButton fab;

    public ImageView headerImage;
    public LinearLayout adContainer;
    public boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        adContainer = (LinearLayout) findViewById(R.id.ad_container);
        loadAdMobNativeAlt(adContainer);

        // Runtime permissions are requested only above API 22 (Android 6.0 and later), where they
        // are granted at run time instead of at install.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
            PermissionRequester.askPermissions(this);

        prefs = new PreferenceStore(this);
        try {
            new JSONObject(prefs.prefs.getString("AdJson", "{}"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        headerImage = (ImageView) findViewById(R.id.headerImage);
        fab = findViewById(R.id.merged_add);
        headerImage.setOnClickListener(new FirstActivityFinishListener(this));
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        recyclerView = findViewById(R.id.merged_list);
        emptyView = findViewById(R.id.merged_empty);

        // The add button's clicks go to onClick below, which dispatches by view id.
        fab.setOnClickListener(this);
        // Names are loaded before the adapter is created and before updateEmptyView runs, so the
        // first layout already shows either the rows or the empty text.
        loadMergedNames();
        adapter = new FileAdapter();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        updateEmptyView();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up files added or removed while another screen was in front, such
        // as after coming back from MainActivity.
        loadMergedNames();
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public final void loadMergedNames() {
        try {
            mergedNames.clear();
            // The folder path is the external storage root + "/" + app name + "/Merged".
            mergedDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + getResources().getString(R.string.app_name) + "/Merged";
            File mergedFilesList = new File(mergedDir);
            File[] files = mergedFilesList.listFiles();
            // If the folder is missing or unreadable, listFiles returns null and Arrays.sort
            // throws NullPointerException. The catch below absorbs it and leaves mergedNames
            // empty, so the empty view is shown. Otherwise FileDateComparator sets the order.
            Arrays.sort(files, new FileDateComparator(this));
            for (File f : files) {
                // Names are added in the sorted order, and the positions that listeners receive
                // index into this order.
                mergedNames.add(MediaHelper.stripExtension(f.getName()));
            }
        } catch (NullPointerException npe) {

        }
    }

    public void updateEmptyView() {
        // Shown only when no names were loaded, so this must run again after each reload.
        emptyView.setVisibility(mergedNames.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly instead of running the superclass handling.
        finish();

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.merged_add: {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // Request code 12 identifies this launch if MainActivity returns a result.
                startActivityForResult(intent, 12);

            }
            break;
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
        public FirstActivity host = FirstActivity.this;

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FileViewHolder holder = new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_list_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.nameView.setText(mergedNames.get(position));
            holder.nameLayout.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.VISIBLE);

            // Same alternating scheme as the other lists: odd positions use list_item_bg and even
            // positions the theme color.
            if (position % 2 == 1) {
                holder.rowLayout.setBackgroundColor(getResources().getColor(R.color.list_item_bg));
            } else {
                holder.rowLayout.setBackgroundColor(getResources().getColor(R.color.theme));
            }


            // Both listeners get the adapter and this bind's position, so recycled holders act on
            // the row they currently show.
            holder.rowLayout.setOnClickListener(new PlayFileClickListener(this, position));
            holder.actionLayout.setOnClickListener(new ItemOptionsClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return mergedNames.size();
        }

        class FileViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rowLayout, nameLayout, actionLayout;
            public TextView nameView;
            public ImageView iconView;

            public FileViewHolder(View view) {
                super(view);
                rowLayout = (RelativeLayout) view.findViewById(R.id.rowLayout);
                nameLayout = (RelativeLayout) view.findViewById(R.id.nameLayout);
                nameView = (TextView) view.findViewById(R.id.label);
                // The checkIcon view of my_list_item is kept as iconView and hidden on every bind.
                iconView = (ImageView) view.findViewById(R.id.checkIcon);
                actionLayout = (RelativeLayout) view.findViewById(R.id.actionLayout);
            }

        }
    }

}
