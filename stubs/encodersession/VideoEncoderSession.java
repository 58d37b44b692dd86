// Stand-in for the CameraX VideoEncoderSession under a renamed package (outside code): its state
// (0 not initialised, 1 initialising, 2 pending release, 3 ready, 4 released), surface and encoder.
package encodersession;

import android.view.Surface;

import java.util.concurrent.Executor;

public class VideoEncoderSession {
    public int state;
    public Surface surface;
    public Object encoder;
    public Object encoderConfig;
    public Executor callbackExecutor;
    public Executor configExecutor;
    public boolean terminated;

    public void terminate() {
        terminated = true;
        state = 4;
    }
}
