// Stand-in for the Android ffmpeg wrapper's "command already running" exception.
package errors;

public class FfmpegException extends Exception {
    public FfmpegException(String message) {
        super(message);
    }
}
