// Stand-in for the CameraX PreviewStreamStateObserver under a renamed package (outside code).
package app.data;

public class FrameProvider {
    public final Object cameraInfo;
    public final Object streamState;
    public final SampleRepository implementation;

    public FrameProvider(Object cameraInfo, Object streamState, SampleRepository implementation) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.implementation = implementation;
    }
}
