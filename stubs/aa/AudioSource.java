// Stand-in for the audio recorder library's AudioSource option (obfuscated package kept).
package aa;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC(MediaRecorder.AudioSource.MIC);

    public final int source;

    AudioSource(int source) {
        this.source = source;
    }
}
