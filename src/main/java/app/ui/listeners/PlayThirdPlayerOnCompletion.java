/*
 * When the player it watches finishes, starts the activity's silencePlayer, which must be set by
 * then, and shows the pause icon on the play button.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import media.tool.djnamemixer.R;
import media.tool.djnamemixer.activity.MainActivity;

public class PlayThirdPlayerOnCompletion implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public PlayThirdPlayerOnCompletion(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.silencePlayer.start();
        activity.playButton.setImageResource(R.drawable.pause);
    }
}
