// Stand-in for the CameraX ImageProxy, renamed (outside code).
package imagedata;

public interface CameraImage extends AutoCloseable {
    @Override
    void close();
}
