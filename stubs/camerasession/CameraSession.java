// Stand-in for the CameraX Camera2CameraImpl session holder, renamed (outside code).
package camerasession;

import java.util.concurrent.Executor;

public class CameraSession {
    public final Executor executor;

    public CameraSession(Executor executor) {
        this.executor = executor;
    }
}
