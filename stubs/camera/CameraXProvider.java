// Stand-in for the CameraX CameraX instance under a renamed name (outside code): holds what its
// initialisation produced.
package camera;

public class CameraXProvider {
    public Object provider;

    public CameraXProvider(Object provider) {
        this.provider = provider;
    }
}
