/*
 * Shows the given apps in a RecyclerView, one inflated cell per app with its name bound. A tap on
 * a cell reads that app's link again by position and opens it with a view intent. When no activity
 * can handle the intent, a toast is shown instead.
 */
package exitadapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import exitmodel.ExitApp;
import media.tool.djnamemixer.R;

/**
 * Grid of the "more apps" list: one cell per app with its name; a tap opens the app's link.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppHolder> {
    public final Activity activity;
    public final ArrayList<ExitApp> appList;

    public MoreAppsAdapter(Activity activity, ArrayList<ExitApp> list) {
        this.activity = activity;
        // A copy, so that refilling it from the list it was made from cannot empty both.
        this.appList = new ArrayList<>(list);
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself.
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // Only the name is bound here; the link is looked up by position at tap time.
        holder.name.setText(appList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * An inner class, so the click handler can reach the outer adapter's activity and list.
     */
    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.more_app_name);
            // The whole cell is the tap target, not only the label.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The position is read when the tap happens, so a recycled holder opens the app it
                // shows now.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(getAdapterPosition()).link)));
            } catch (ActivityNotFoundException e) {
                // Only a missing handler is caught here; other failures from parsing or starting
                // the intent are not.
                Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }
}
