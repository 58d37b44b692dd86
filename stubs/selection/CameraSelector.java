// Stand-in for the CameraX CameraSelector under a renamed package (outside code).
package selection;

public final class CameraSelector {
    /** The default (back-facing) camera. */
    public static final CameraSelector DEFAULT = new CameraSelector(1);

    public final int lensFacing;

    public CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
