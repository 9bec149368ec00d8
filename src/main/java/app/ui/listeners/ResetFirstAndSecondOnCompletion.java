/*
 * On completion, frees all three of the activity's players and restores the play icon. firstPlayer
 * and silencePlayer are stopped, reset, released and nulled, then secondPlayer is reset, released
 * and nulled.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.MainActivity;

public class ResetFirstAndSecondOnCompletion implements MediaPlayer.OnCompletionListener {

    public final MainActivity activity;

    public ResetFirstAndSecondOnCompletion(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // All three fields must be non-null when this runs.
        activity.firstPlayer.stop();
        activity.firstPlayer.reset();
        activity.firstPlayer.release();
        activity.firstPlayer = null;
        activity.silencePlayer.stop();
        activity.silencePlayer.reset();
        activity.silencePlayer.release();
        activity.silencePlayer = null;
        activity.secondPlayer.reset();
        activity.secondPlayer.release();
        activity.secondPlayer = null;
        activity.playButton.setImageResource(R.drawable.play);
    }
}
