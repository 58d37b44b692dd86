// Stand-in for the CameraX SurfaceRequest, obfuscated name (outside code): b_4 is the requested
// resolution, j the completer of its release; a() tells whether it has been serviced.
package D;

import android.util.Size;

public class f0_2 {
    public Size b_4;
    public final H0.i_2 j = new H0.i_2();
    private boolean serviced;

    /** isServiced */
    public boolean a() {
        return serviced;
    }

    /** willNotProvideSurface: true when this call is the one that closes the request. */
    public boolean d() {
        if (serviced) return false;
        serviced = true;
        return true;
    }
}
