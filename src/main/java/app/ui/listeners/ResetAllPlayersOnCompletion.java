/*
 * On completion, frees all three of the activity's players and restores the play icon.
 * secondPlayer and silencePlayer are stopped, reset, released and nulled, then firstPlayer is
 * reset, released and nulled.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.MainActivity;

public class ResetAllPlayersOnCompletion implements MediaPlayer.OnCompletionListener {

    public final MainActivity activity;

    public ResetAllPlayersOnCompletion(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // All three fields must be non-null when this runs.
        activity.secondPlayer.stop();
        activity.secondPlayer.reset();
        activity.secondPlayer.release();
        activity.secondPlayer = null;
        activity.silencePlayer.stop();
        activity.silencePlayer.reset();
        activity.silencePlayer.release();
        activity.silencePlayer = null;
        activity.firstPlayer.reset();
        activity.firstPlayer.release();
        activity.firstPlayer = null;
        activity.playButton.setImageResource(R.drawable.play);
    }
}
