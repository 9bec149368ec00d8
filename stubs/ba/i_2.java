// Stand-in for the material-dialogs progress dialog (obfuscated name kept): a plain Dialog with content text and a determinate ProgressBar.
package ba;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class i_2 extends Dialog {
    public final TextView contentView;
    public final ProgressBar progressBar;

    public i_2(a_2 builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        contentView = new TextView(builder.context);
        contentView.setText(builder.k);
        progressBar = new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(false);
        progressBar.setMax(builder.la);
        progressBar.setProgress(Math.max(builder.ka, 0));
        layout.addView(contentView);
        layout.addView(progressBar);
        setContentView(layout);
        setCancelable(builder.L);
        setCanceledOnTouchOutside(builder.M);
    }

    /** Sets the progress. */
    public void a(int progress) {
        progressBar.setProgress(progress);
    }

    /** Sets the content text. */
    public void a(String content) {
        contentView.setText(content);
    }

    /**
     * Builder fields as the callers set them: k content, ka starting progress (-1 none), la
     * maximum, L cancelable, M cancelable on outside touch; s a custom view (none), ja, ia and Ba
     * display flags this plain dialog does not use.
     */
    public static class a_2 {
        public final Context context;
        public View s;
        public CharSequence k;
        public boolean ja, ia, Ba, L = true, M = true;
        public int ka = -1, la = 100;

        public a_2(Context context) {
            this.context = context;
        }
    }
}
