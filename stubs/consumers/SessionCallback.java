// Stand-in for a CameraX VideoEncoderSession result listener under a renamed name (outside code):
// it keeps the session and the last result handed to it.
package consumers;

public class SessionCallback {
    public final Object session;
    public final int kind;
    public Object lastResult;

    public SessionCallback(Object session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    public void accept(Object result) {
        lastResult = result;
    }
}
