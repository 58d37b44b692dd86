// Stand-in for the CameraX Recorder under a renamed name (outside code). It keeps the last failure
// it is handed; there is no device to record with.
package app.recording;

import android.net.Uri;

public class RecordingRunnable {
    public final app.dispatch3.StateHolder stateHolder = new app.dispatch3.StateHolder();
    public I.Executor executor;
    public Uri outputUri = Uri.EMPTY;
    public SpeedSample failedRecording;
    public long failedAtNs;
    public int failureError;
    public RuntimeException failure;

    public void handleFailure(SpeedSample recording, long timeNs, int error, RuntimeException cause) {
        this.failedRecording = recording;
        this.failedAtNs = timeNs;
        this.failureError = error;
        this.failure = cause;
    }
}
