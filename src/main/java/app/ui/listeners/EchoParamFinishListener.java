/*
 * Click handler that finishes the EchoParamActivity it holds; nothing is written to MediaHelper,
 * so saved parameters stay as they were.
 */
package app.ui.listeners;

import android.view.View;

import media.tool.djnamemixer.activity.EchoParamActivity;

public class EchoParamFinishListener implements View.OnClickListener {
    public final EchoParamActivity host;

    public EchoParamFinishListener(EchoParamActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
