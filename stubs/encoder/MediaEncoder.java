// Stand-in for the CameraX video EncoderImpl under a renamed name (outside code): keeps the last
// error reported.
package encoder;

public class MediaEncoder {
    public String lastErrorMessage;
    public int lastErrorCode;
    public Throwable lastError;

    public void reportError(String message, int code, Throwable error) {
        lastErrorMessage = message;
        lastErrorCode = code;
        lastError = error;
    }
}
