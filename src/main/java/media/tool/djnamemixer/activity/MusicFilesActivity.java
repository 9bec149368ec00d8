/*
 * Lists the bundled tracks as rows and lets the user add a device file through a floating button.
 * trackNames and trackIds are parallel by index, with row 0 paired with id 0. A picked device file
 * becomes MainActivity's first track and the screen closes, so MainActivity.onResume shows its
 * title. Row clicks go to MusicFileClickListener, and the static access methods hand
 * copyRawResource and clearDirectory to listener classes outside this one; the check mark follows
 * MediaHelper.lastIndex.
 */
package media.tool.djnamemixer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import listeners.AddTracksClickListener;
import app.ui.listeners.FinishOnClickListener;
import app.ui.listeners.MusicFileClickListener;
import app.ui.listeners.MediaHelper;

import media.tool.djnamemixer.R;

import util.FilePathResolver;

public class MusicFilesActivity extends BaseActivity {
    /**
     * Paired by index with trackIds; both hold 18 entries and the row count comes from trackIds,
     * so adding a track means adding to both arrays.
     */
    public static String[] trackNames = {"None", "Alone", "Army Wizard", "Beats Mix", "Disco Remix", "DJ Hakki", "DJ Mix", "DJ Remix", "Middle DJ Snake", "Mix", "Naagin", "New DJ Effect", "Nice Tone", "Remix", "Shenai", "Techno", "Tiesto", "Usher"};
    public int[] trackIds = {0, R.raw.track_01, R.raw.track_02, R.raw.track_03, R.raw.track_04, R.raw.track_05,
            R.raw.track_06, R.raw.track_07, R.raw.track_08, R.raw.track_09, R.raw.track_10, R.raw.track_11,
            R.raw.track_12, R.raw.track_13, R.raw.track_14, R.raw.track_15, R.raw.track_16, R.raw.track_17};
    public TrackAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout backLayout;
    public FloatingActionButton addButton;
    public Uri pickedUri;

    public static void accessCopyRawResource(MusicFilesActivity activity, int i, String str) throws IOException {
        activity.copyRawResource(i, str);
    }

    public static void accessClearDirectory(MusicFilesActivity activity, File file) {
        activity.clearDirectory(file);
    }

    /**
     * Streams the raw resource into the file at str in 1024-byte chunks, creating or overwriting
     * it; an id of 0 writes nothing and creates no file.
     */
    public final void copyRawResource(int i, String str) throws IOException {
        byte[] buffer = new byte[1024];
        if (i != 0) {
            InputStream input = getResources().openRawResource(i);
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(str);
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            } finally {
                input.close();
                if (output != null) {
                    output.close();
                }
            }
        }
    }

    /**
     * Deletes only the direct entries of a directory, not the directory itself; File.delete cannot
     * remove a subfolder that still holds files. A path that is not a directory is left alone.
     */
    public final void clearDirectory(File file) {
        if (file.isDirectory()) {
            for (String name : file.list()) {
                new File(file, name).delete();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful pick for request 1 changes the first track; every result is still
        // passed on to the superclass.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.pickedUri = intent.getData();
            RingtoneManager.getRingtone(this, this.pickedUri).getTitle(this);
            try {
                // finish runs only after the path and title are both set, so a failed lookup
                // leaves this screen open and the old choice unchanged.
                MainActivity.pathOne = FilePathResolver.getPath(getApplicationContext(), intent.getData());
                Log.d("aaaaaaaaaaa", "" + MainActivity.pathOne);
                // The title is the text after the last slash of the resolved path.
                MainActivity.titleOne = MainActivity.pathOne.substring(MainActivity.pathOne.lastIndexOf("/") + 1);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music_files);
        // The saved_tracks text view is looked up but not stored.
        this.recyclerView = (RecyclerView) findViewById(R.id.track_list);
        this.addButton = (FloatingActionButton) findViewById(R.id.add_tracks);
        TextView textView = (TextView) findViewById(R.id.saved_tracks);
        this.backLayout = (RelativeLayout) findViewById(R.id.backLayout_id);
        this.adapter = new TrackAdapter(this, null);
        this.addButton.setOnClickListener(new AddTracksClickListener(this));
        this.backLayout.setOnClickListener(new FinishOnClickListener(this));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Lets a row click ask the adapter to redraw.
     */
    public interface SelectionCallback {
        void onSelected();
    }

    public class TrackAdapter extends RecyclerView.Adapter {
        public final MusicFilesActivity activity;
        /**
         * Told when a row is picked, so the list redraws its selected marker.
         */
        public final SelectionCallback callback = new SelectionCallback() {
            @Override
            public void onSelected() {
                notifyDataSetChanged();
            }
        };

        public TrackAdapter(MusicFilesActivity activity, Object extra) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TrackViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.track_list_item, null));
        }

        @Override
        public int getItemCount() {
            // The row count follows trackIds, and each row reads its name from trackNames at the
            // same index.
            return MusicFilesActivity.this.trackIds.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
            TrackViewHolder holder = (TrackViewHolder) viewHolder;
            holder.titleText.setText(MusicFilesActivity.trackNames[i]);
            if (i % 2 == 1) {
                holder.itemLayout.setBackgroundColor(MusicFilesActivity.this.getResources().getColor(R.color.item_background_color));
            } else {
                holder.itemLayout.setBackgroundColor(MusicFilesActivity.this.getResources().getColor(R.color.item_normal_color));
            }
            // Only the row at MediaHelper.lastIndex shows the check mark; both branches set the
            // visibility so recycled rows are correct.
            if (MediaHelper.lastIndex == i) {
                holder.selectedImage.setVisibility(View.VISIBLE);
            } else {
                holder.selectedImage.setVisibility(View.GONE);
            }
            // A new listener per bind carries the adapter and the row index to the click handler.
            holder.itemLayout.setOnClickListener(new MusicFileClickListener(this, i));
        }

        class TrackViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout itemLayout;
            public TextView titleText;
            public ImageView selectedImage;

            public TrackViewHolder(View view) {
                super(view);
                this.itemLayout = view.findViewById(R.id.track_item_layout);
                RelativeLayout highlightLayout = view.findViewById(R.id.track_highlight_layout);
                this.titleText = (TextView) view.findViewById(R.id.item_title_name);
                RelativeLayout extraLayout = view.findViewById(R.id.track_extra_layout);
                this.selectedImage = (ImageView) view.findViewById(R.id.selectedImage);
            }
        }
    }
}
