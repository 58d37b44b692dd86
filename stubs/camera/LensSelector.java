// Stand-in for the CameraX CameraSelector constants under a renamed name (outside code): it points
// at the selector stand-in selection.CameraSelector.
package camera;

import selection.CameraSelector;

public final class LensSelector {
    public static final CameraSelector defaultLens = CameraSelector.DEFAULT;

    private LensSelector() {
    }
}
