/*
 * When the player it watches finishes, starts the activity's firstPlayer, which must be set by
 * then, and shows the pause icon on the play button.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.MainActivity;

public class StartFirstPlayerOnCompletion implements MediaPlayer.OnCompletionListener {

    public final MainActivity activity;

    public StartFirstPlayerOnCompletion(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.firstPlayer.start();
        activity.playButton.setImageResource(R.drawable.pause);
    }
}
