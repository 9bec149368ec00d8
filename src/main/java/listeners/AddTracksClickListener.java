package listeners;

import android.content.Intent;
import android.view.View;

import media.tool.djnamemixer.activity.MusicFilesActivity;

/**
 * Opens the system audio picker from the music-files screen; the picked file comes back to its
 * onActivityResult with request code 1.
 */
public class AddTracksClickListener implements View.OnClickListener {
    public final MusicFilesActivity activity;

    public AddTracksClickListener(MusicFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, 1);
    }
}
