// Stand-in for the CameraX provider future under a renamed package (outside code).
package futures;

public class CameraProviderFuture extends concurrent.FutureResult<Object> {
}
