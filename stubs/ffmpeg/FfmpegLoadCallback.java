// Stand-in for the Android ffmpeg wrapper's load-binary callback: onFailure() load failed, onSuccess() loaded.
package ffmpeg;

public abstract class FfmpegLoadCallback {
    public abstract void onFailure();

    public abstract void onSuccess();
}
