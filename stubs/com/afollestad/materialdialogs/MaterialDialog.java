// Stand-in for the material-dialogs library's MaterialDialog, as a progress dialog: a plain Dialog with content text and a determinate ProgressBar.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public final TextView contentView;
    public final ProgressBar progressBar;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        contentView = new TextView(builder.context);
        contentView.setText(builder.content);
        progressBar = new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(false);
        progressBar.setMax(builder.progressMax);
        progressBar.setProgress(Math.max(builder.progress, 0));
        layout.addView(contentView);
        layout.addView(progressBar);
        setContentView(layout);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /** Sets the progress. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /** Sets the content text. */
    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    /**
     * Builder fields as the callers set them: progress is the starting progress (-1 none); the
     * custom view (none) and the showMinMax, indeterminateProgress and
     * indeterminateIsHorizontalProgress display flags are not used by this plain dialog.
     */
    public static class Builder {
        public final Context context;
        public View customView;
        public CharSequence content;
        public boolean showMinMax, indeterminateProgress, indeterminateIsHorizontalProgress,
                cancelable = true, canceledOnTouchOutside = true;
        public int progress = -1, progressMax = 100;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
