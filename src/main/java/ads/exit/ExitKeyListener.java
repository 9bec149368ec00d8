package ads.exit;

import android.content.DialogInterface;
import android.view.KeyEvent;

import media.tool.djnamemixer.splashexit.activity.ExitActivity;

/**
 * Swallows dialog keys so only a back-key release reaches the default handling.
 */
public class ExitKeyListener implements DialogInterface.OnKeyListener {

    public ExitKeyListener(ExitActivity exitActivity) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // consumes every key event except the release of the back key
        return !(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
    }
}
