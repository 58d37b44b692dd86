// Stand-in for the CameraX VideoCapture use case (outside code). It also serves as the Preview use
// case the preview builders make: it keeps its options and the surface provider it draws into.
package app.recording;

public class PreviewUseCase {
    public Object config;
    public Object surfaceProvider;

    public PreviewUseCase() {
    }

    public PreviewUseCase(Object config) {
        this.config = config;
    }

    public void setSurfaceProvider(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
