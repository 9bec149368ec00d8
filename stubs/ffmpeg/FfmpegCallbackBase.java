// Stand-in for the Android ffmpeg wrapper's execute callback; every event arrives on the main looper.
package ffmpeg;

public class FfmpegCallbackBase {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
