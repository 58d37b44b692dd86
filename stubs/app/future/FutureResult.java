// Stand-in for the CameraX provider future under a renamed package (outside code).
package app.future;

public class FutureResult extends future.ProviderFuture {
}
