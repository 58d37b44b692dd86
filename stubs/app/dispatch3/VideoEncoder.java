// Stand-in for the CameraX video EncoderImpl under a renamed name (outside code): a device encoder
// is not rebuilt; it keeps its state, callback and the last error it was handed.
package app.dispatch3;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import futures.Completer;

public class VideoEncoder {
    public String tag = "VideoEncoder";
    public final Object lock = new Object();
    public Object state = 0;
    public EncoderCallback encoderCallback;
    public Executor callbackExecutor;
    public final Set<Completer> pendingCompleters = new LinkedHashSet<>();

    public String lastErrorMessage;
    public int lastErrorCode;
    public Throwable lastError;

    public void handleEncodeError(String message, int code, Throwable cause) {
        lastErrorMessage = message;
        lastErrorCode = code;
        lastError = cause;
    }
}
