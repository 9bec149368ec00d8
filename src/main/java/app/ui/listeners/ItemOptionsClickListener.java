/*
 * Opens the options dialog for one merged file: a dialog without a title that shows the file name
 * and share, delete and rename buttons. Each button's listener receives this object, which gives
 * it the row index and the adapter, and the dialog, which it closes when done.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.FirstActivity;

public class ItemOptionsClickListener implements View.OnClickListener {
    public final int index;
    public final FirstActivity.FileAdapter holder;

    public ItemOptionsClickListener(FirstActivity.FileAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // holder.host is the FirstActivity that serves as the dialog's context.
        final Dialog dialog = new Dialog(holder.host);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_file_options);

        TextView title2 = (TextView) dialog.findViewById(R.id.title2);
        RelativeLayout shareButton = (RelativeLayout) dialog.findViewById(R.id.share_btn);
        RelativeLayout deleteButton = (RelativeLayout) dialog.findViewById(R.id.delete_btn);
        RelativeLayout renameButton = (RelativeLayout) dialog.findViewById(R.id.rename_btn);

        // mergedNames stores names without an extension, which is why ".mp3" is added here and in
        // every path built from them.
        title2.setText(FirstActivity.mergedNames.get(index) + ".mp3");
        shareButton.setOnClickListener(new ShareClickListener(this, dialog));
        deleteButton.setOnClickListener(new DeleteClickListener(this, dialog));
        renameButton.setOnClickListener(new RenameClickListener(this, dialog));
        dialog.show();
    }
}
