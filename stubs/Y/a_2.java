// Stand-in for the CameraX video DeviceQuirks, obfuscated name (outside code): this device has no
// quirks.
package Y;

import java.util.ArrayList;

public final class a_2 {
    private a_2() {
    }

    public static final camera.QuirkSet a = new camera.QuirkSet(new ArrayList<>());
}
