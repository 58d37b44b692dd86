// Stand-in for the CameraX DualSurfaceProcessor, obfuscated name (outside code): a is its GL
// renderer, f whether it has been released.
package P;

public class e_2 {
    public final O.d_2.Renderer a = new O.d_2.Renderer();
    public boolean f;
}
