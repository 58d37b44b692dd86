// Stand-in for the Media3 RendererCapabilities.create under a renamed name (outside code): packs
// the support flags into one int.
package renderer;

public final class RendererSupport {
    private RendererSupport() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | (adaptiveSupport << 3) | (tunnelingSupport << 5) | (hardwareAcceleration << 6);
    }
}
