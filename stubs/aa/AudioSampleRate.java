// Stand-in for the audio recorder library's AudioSampleRate option (obfuscated package kept).
package aa;

public enum AudioSampleRate {
    HZ_48000(48000), HZ_44100(44100);

    public final int hertz;

    AudioSampleRate(int hertz) {
        this.hertz = hertz;
    }
}
