// Stand-in for the CameraX ImageReaderProxy, renamed (outside code).
package imaging;

public interface ImageSource {
    imagedata.CameraImage acquireLatestImage();
}
