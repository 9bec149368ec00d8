// Stand-in for the AndroidAudioRecorder library's AudioChannel option.
package cafe.adriel.androidaudiorecorder.model;

import android.media.AudioFormat;

public enum AudioChannel {
    STEREO(AudioFormat.CHANNEL_IN_STEREO, 2);

    public final int mask;
    public final int count;

    AudioChannel(int mask, int count) {
        this.mask = mask;
        this.count = count;
    }
}
