// Stand-in for the audio recorder library's AudioChannel option (obfuscated package kept).
package aa;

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
