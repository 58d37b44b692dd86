// Stand-in for the CameraX camera2 capture-callback wrapper under a renamed name (outside code):
// holds the callback it forwards to.
package app.dispatch;

public class CaptureHolder {
    public Object callback;
}
