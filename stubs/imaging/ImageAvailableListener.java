// Stand-in for the CameraX ImageReaderProxy.OnImageAvailableListener, renamed (outside code).
package imaging;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource imageSource);
}
