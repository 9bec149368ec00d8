/*
 * Lets the user pick one value for a setting chosen by the integer intent extra "pp". Types 1, 2
 * and 4 list the entries of the reverb string array, and every other type lists the numbers 100 to
 * 1900 in steps of 10. The title depends on the same type. The row whose text equals the matching
 * MediaHelper field (param1, param2, param3, or defaultVolume for any other type) gets a check
 * mark. Row taps go to EchoParamSaveListener with the adapter and the tapped holder, and taps on
 * clickLayout go to EchoParamFinishListener.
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

import base.BaseActivity;

import java.util.ArrayList;

import media.tool.djnamemixer.R;

import app.ui.listeners.EchoParamFinishListener;
import app.ui.listeners.EchoParamSaveListener;
import app.ui.listeners.MediaHelper;

public class EchoParamActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ParamAdapter adapter;
    public ArrayList<String> values = new ArrayList<>();

    public RelativeLayout clickLayout;
    /**
     * -1 means the extra was absent; that value falls through every branch, giving the
     * default_volume title, the numeric list and a comparison against MediaHelper.defaultVolume.
     */
    public int paramType = -1;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverb_param);
        recyclerView = findViewById(R.id.echo_list);
        clickLayout = (RelativeLayout) findViewById(R.id.clickLayout);
        titleView = findViewById(R.id.echo_title);

        // Builds 181 strings from "100" to "1900": index 0 is "100" and index 5 is "150". The list
        // is filled before the adapter is attached because getItemCount reads its size.
        for (int i = 100; i <= 1900; i += 10) {
            values.add(i + "");
        }

        paramType = getIntent().getIntExtra("pp", -1);

        // Type 4 has no title branch of its own and shows default_volume, while its rows come from
        // the reverb array.
        if (paramType == 1) {
            titleView.setText(getString(R.string.reverb1));
        } else if (paramType == 2) {
            titleView.setText(getString(R.string.reverb2));
        } else if (paramType == 3) {
            titleView.setText(getString(R.string.reverb3));
        } else {
            titleView.setText(getString(R.string.default_volume));
        }
        adapter = new ParamAdapter();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        clickLayout.setOnClickListener(new EchoParamFinishListener(this));
    }


    public class ParamAdapter extends RecyclerView.Adapter<ParamAdapter.ParamViewHolder> {
        public EchoParamActivity host = EchoParamActivity.this;

        @Override
        public ParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ParamViewHolder holder = new ParamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(ParamViewHolder holder, @SuppressLint("RecyclerView") final int position) {


            if (position % 2 == 1) {
                holder.rowLayout.setBackgroundColor(getResources().getColor(R.color.list_item_bg));
            } else {

                holder.rowLayout.setBackgroundColor(getResources().getColor(R.color.theme));
            }

            // This type test must stay in step with the one in getItemCount, otherwise positions
            // could run past the end of whichever source is indexed here.
            if (paramType == 1 || paramType == 2 || paramType == 4) {
                holder.labelView.setText(getResources().getStringArray(R.array.reverb)[position]);
            } else
                holder.labelView.setText(values.get(position));

            // The comparison reads back the label just set, so selection is matched by text, not
            // by position. Type 3 compares numeric strings such as "500" with param3, and types 4
            // and -1 compare with defaultVolume.
            if (paramType == 1 ? MediaHelper.param1.equals(holder.labelView.getText().toString()) : paramType == 2 ? MediaHelper.param2.equals(holder.labelView.getText().toString()) : paramType == 3 ? MediaHelper.param3.equals(holder.labelView.getText().toString()) : MediaHelper.defaultVolume.equals(holder.labelView.getText().toString())) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            // The listener receives the holder itself rather than a position, together with the
            // adapter.
            holder.rowLayout.setOnClickListener(new EchoParamSaveListener(this, holder));


        }

        @Override
        public int getItemCount() {
            return paramType == 1 || paramType == 2 || paramType == 4 ? getResources().getStringArray(R.array.reverb).length : values.size();
        }

        public class ParamViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rowLayout, nameLayout;
            public TextView labelView;
            public ImageView checkIcon;
            public ImageView badge;

            public ParamViewHolder(View itemView) {
                super(itemView);
                rowLayout = (RelativeLayout) itemView.findViewById(R.id.rowLayout);
                nameLayout = (RelativeLayout) itemView.findViewById(R.id.nameLayout);
                labelView = (TextView) itemView.findViewById(R.id.label);
                checkIcon = (ImageView) itemView.findViewById(R.id.checkIcon);
                badge = (ImageView) itemView.findViewById(R.id.badge);
                // The badge from the shared list_item layout is hidden on every row of this list.
                badge.setVisibility(View.GONE);
            }

        }
    }
}
