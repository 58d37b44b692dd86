// Stand-in for the CameraX VideoCaptureConfig under a renamed package (outside code).
package surface;

import config.ConfigSnapshot;

public class PreviewSurfaceProvider {
    public final ConfigSnapshot config;

    public PreviewSurfaceProvider(ConfigSnapshot config) {
        this.config = config;
    }
}
