// Stand-in for the CameraX video EncoderImpl under a renamed name (outside code):
// app.dispatch3.VideoEncoder serves it, keeping the last error reported.
package encoder;

public class MediaEncoder extends app.dispatch3.VideoEncoder {
    public void reportError(String message, int code, Throwable error) {
        handleEncodeError(message, code, error);
    }
}
