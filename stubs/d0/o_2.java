// Stand-in for the CameraX SurfaceViewImplementation.SurfaceRequestCallback, obfuscated name
// (outside code): b is the pending request, d its listener, a its resolution, g whether a release
// was asked for, f whether the surface was handed over, h the implementation.
package d0;

import android.util.Size;

public class o_2 {
    public final p_2 h;
    public D.f0_2 b;
    public A0.a_2 d;
    public Size a;
    public boolean f;
    public boolean g;

    public o_2(p_2 implementation) {
        this.h = implementation;
    }

    /** cancelPreviousRequest: a request not yet handed a surface is closed. */
    public void a() {
        if (b != null) {
            b.d();
            b = null;
        }
    }

    /** tryToComplete: no Surface of the requested size exists in this stand-in until one is created. */
    public boolean b() {
        return false;
    }
}
