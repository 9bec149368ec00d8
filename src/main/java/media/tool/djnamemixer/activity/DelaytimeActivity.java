/*
 * Shows a fixed list of seven silence durations, each row tied by index to a raw audio resource,
 * and marks the row whose index equals MediaHelper.selectedIndex. onCreate builds the list. Row
 * taps go to DelaytimeItemClickListener and taps on clickLayout go to DelaytimeFinishListener.
 * copyRawResource writes a chosen resource out to a file path, and deleteFiles empties a
 * directory. Each of these two is also reachable through a static method that takes the activity
 * and forwards the call.
 */
package media.tool.djnamemixer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import media.tool.djnamemixer.R;

import app.ui.listeners.DelaytimeFinishListener;
import app.ui.listeners.DelaytimeItemClickListener;
import app.ui.listeners.MediaHelper;

public class DelaytimeActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public DelayAdapter adapter;

    // raw resources, one per delay option
    public static int[] delayIds = {R.raw.silence_2s, R.raw.silence_5s, R.raw.silence_10s, R.raw.silence_15s,
            R.raw.silence_20s, R.raw.silence_30s, R.raw.silence_60s};

    /**
     * Labels are matched to delayIds by index, and getItemCount uses delayIds.length, so both
     * arrays must keep the same length and order; a shorter label array would throw
     * ArrayIndexOutOfBoundsException while binding.
     */
    public static String[] delayLabels = {"2 Seconds", "5 Seconds", "10 Seconds", "15 Seconds", "20 Seconds", "30 Seconds", "60 Seconds"};

    public FloatingActionButton fab;
    public TextView titleView;
    public RelativeLayout clickLayout;

    public DelaytimeActivity() {
    }

    /**
     * Static entry point that only forwards to the instance copyRawResource on the given activity,
     * so an IOException from the copy passes straight through to the caller.
     */
    public static void copyRawResource(DelaytimeActivity activity, int resId, String targetPath) throws IOException {
        activity.copyRawResource(resId, targetPath);
    }

    /**
     * Static entry point that only forwards to the instance deleteFiles on the given activity.
     */
    public static void deleteFiles(DelaytimeActivity activity, File directory) {
        activity.deleteFiles(directory);
    }

    /**
     * Copies a raw resource to targetPath in 1024-byte chunks. A resId of 0 is skipped and no file
     * is created. A read or write error reaches the caller as IOException.
     */
    public final void copyRawResource(int resId, String targetPath) throws IOException {
        byte[] buf = new byte[1024];
        if (resId != 0) {
            InputStream is = getResources().openRawResource(resId);
            FileOutputStream os = null;
            try {
                // FileOutputStream creates or truncates the target, so an existing file at
                // targetPath is replaced rather than appended to.
                os = new FileOutputStream(targetPath);
                int len;
                // read returns -1 at end of stream, which ends the loop; only the len bytes
                // actually read are written, so a short final chunk does not carry leftover bytes
                // from the previous one.
                while ((len = is.read(buf)) > 0) {
                    os.write(buf, 0, len);
                }
            } finally {
                // The input stream is closed even when opening the output failed; os is still null
                // in that case, hence the check before closing it.
                is.close();
                if (os != null) {
                    os.close();
                }
            }
        }
    }

    /**
     * Deletes only the direct children of directory and ignores each delete result, so a
     * subdirectory that still has contents stays in place because File.delete cannot remove a
     * non-empty directory. A path that is not a directory is left untouched.
     */
    public final void deleteFiles(File directory) {
        if (directory.isDirectory())
            for (String fList : directory.list()) {
                File childFile = new File(directory, fList);
                childFile.delete();
            }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delaytime);
        recyclerView = findViewById(R.id.delay_list);
        fab = findViewById(R.id.delay_fab);
        TextView emptyView = findViewById(R.id.delay_empty_text);
        clickLayout = (RelativeLayout) findViewById(R.id.clickLayout);

        titleView = findViewById(R.id.delay_title);
        titleView.setText(R.string.delay_modes);

        adapter = new DelayAdapter();

        // The floating button is not used on this screen, so it is hidden.
        fab.setVisibility(View.GONE);

        clickLayout.setOnClickListener(new DelaytimeFinishListener(this));

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public class DelayAdapter extends RecyclerView.Adapter<DelayAdapter.DelayViewHolder> {
        public final DelaytimeActivity host = DelaytimeActivity.this;

        @Override
        public DelayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DelayViewHolder holder = new DelayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(DelayViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.labelView.setText(delayLabels[position]);

            // Rows alternate backgrounds: odd positions get list_item_bg and even positions the
            // theme color, so position 3 uses list_item_bg and position 4 uses theme.
            if (position % 2 == 1) {
                holder.rowLayout.setBackgroundColor(getResources().getColor(R.color.list_item_bg));
            } else {

                holder.rowLayout.setBackgroundColor(getResources().getColor(R.color.theme));
            }

            // The check mark is only set during binding, so after selectedIndex changes the rows
            // must be rebound for the mark to move.
            if (MediaHelper.selectedIndex == position) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            // A new listener carrying the adapter and this row's position is attached on every
            // bind, so a recycled holder never keeps the position of the row it showed before.
            holder.rowLayout.setOnClickListener(new DelaytimeItemClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            // The item count comes from the resource array, not the label array.
            return delayIds.length;
        }

        class DelayViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rowLayout, nameLayout, actionLayout;
            public TextView labelView;
            public ImageView checkIcon;

            public DelayViewHolder(View itemView) {
                super(itemView);
                rowLayout = (RelativeLayout) itemView.findViewById(R.id.rowLayout);
                nameLayout = (RelativeLayout) itemView.findViewById(R.id.nameLayout);
                labelView = (TextView) itemView.findViewById(R.id.label);
                actionLayout = (RelativeLayout) itemView.findViewById(R.id.actionLayout);
                checkIcon = (ImageView) itemView.findViewById(R.id.checkIcon);
            }

        }
    }
}
