// Stand-in for the CameraX DeferrableSurface, obfuscated name (outside code).
package F;

public class Q_2 {
    public boolean closed;

    /** close */
    public void a() {
        closed = true;
    }
}
