// Stand-in for the CameraX provider future under a renamed package (outside code).
package future;

public class ProviderFuture extends futures.CameraProviderFuture {
}
