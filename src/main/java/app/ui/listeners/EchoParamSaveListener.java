/*
 * Stores the value shown on a tapped parameter row into one of MediaHelper's static string fields,
 * chosen by the activity's paramType, and then closes the activity.
 */
package app.ui.listeners;

import android.view.View;

import media.tool.djnamemixer.activity.EchoParamActivity;

public class EchoParamSaveListener implements View.OnClickListener {
    public final EchoParamActivity.ParamAdapter.ParamViewHolder row;
    public final EchoParamActivity.ParamAdapter holder;

    public EchoParamSaveListener(EchoParamActivity.ParamAdapter holder, EchoParamActivity.ParamAdapter.ParamViewHolder row) {
        this.holder = holder;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        int type = holder.host.paramType;
        // Types 1, 2 and 3 write param1, param2 and param3; any other value, such as 0, writes
        // defaultVolume. The label text is stored as shown, without parsing.
        if (type == 1)
            MediaHelper.param1 = row.labelView.getText().toString();
        else if (type == 2)
            MediaHelper.param2 = row.labelView.getText().toString();
        else if (type == 3)
            MediaHelper.param3 = row.labelView.getText().toString();
        else
            MediaHelper.defaultVolume = row.labelView.getText().toString();
        holder.host.finish();
    }
}
