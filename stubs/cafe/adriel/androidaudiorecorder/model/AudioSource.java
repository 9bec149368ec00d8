// Stand-in for the AndroidAudioRecorder library's AudioSource option.
package cafe.adriel.androidaudiorecorder.model;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC(MediaRecorder.AudioSource.MIC);

    public final int source;

    AudioSource(int source) {
        this.source = source;
    }
}
