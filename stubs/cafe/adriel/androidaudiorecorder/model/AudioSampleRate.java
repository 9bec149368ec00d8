// Stand-in for the AndroidAudioRecorder library's AudioSampleRate option.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSampleRate {
    HZ_48000(48000), HZ_44100(44100);

    public final int hertz;

    AudioSampleRate(int hertz) {
        this.hertz = hertz;
    }
}
