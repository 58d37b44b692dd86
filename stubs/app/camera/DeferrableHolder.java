// Stand-in for the CameraX camera2 capture session under a renamed name (outside code): its lock,
// whether it is open, the surfaces it configured, and its log.
package app.camera;

import android.util.Log;

import java.util.ArrayList;

public class DeferrableHolder {
    public final Object lock = new Object();
    public ArrayList surfaces;
    public boolean sessionOpen;

    public boolean isSessionOpen() {
        return sessionOpen;
    }

    public void log(String message) {
        Log.d("CaptureSession", message);
    }
}
