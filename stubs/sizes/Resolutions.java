// Stand-in for the CameraX resolution constants, renamed (outside code).
package sizes;

import android.util.Size;

public final class Resolutions {
    /** The 720p size. */
    public static final Size TARGET_SIZE = new Size(1280, 720);

    private Resolutions() {
    }
}
