// Stand-in for the CameraX provider future under a renamed package (outside code); this is the
// class the provider lookups create.
package app.concurrent;

public class ProviderFuture extends app.future.FutureResult {
}
