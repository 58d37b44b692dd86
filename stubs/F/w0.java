// Stand-in for the CameraX SessionConfig.Builder, obfuscated name (outside code): e are its session
// callbacks, b its capture-config builder whose e are the capture callbacks.
package F;

import java.util.ArrayList;

public class w0 {
    /** The CaptureConfig.Builder inside a session builder. */
    public static class CaptureBuilder {
        public final ArrayList<Object> e = new ArrayList<>();
    }

    public final CaptureBuilder b = new CaptureBuilder();
    public final ArrayList<Object> e = new ArrayList<>();
}
