// Stand-in for the CameraX DefaultSurfaceProcessor, obfuscated name (outside code): a is its GL
// renderer, j whether it has been released.
package O;

public class d_2 {
    /** The GL renderer of a surface processor; it has no GL context here and only keeps its range. */
    public static class Renderer {
        public D.x_2 dynamicRange;

        /** init */
        public void f(D.x_2 range) {
            if (dynamicRange != null) throw new IllegalStateException("OpenGlRenderer is already initialized.");
            dynamicRange = range;
        }
    }

    public final Renderer a = new Renderer();
    public boolean j;
}
