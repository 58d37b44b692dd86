// Stand-in for the CameraX VideoCaptureConfig under another renamed package (outside code); the
// config stand-in is surface.PreviewSurfaceProvider.
package videoconfig;

import config.ConfigSnapshot;
import surface.PreviewSurfaceProvider;

public class VideoCaptureConfig extends PreviewSurfaceProvider {
    public VideoCaptureConfig(ConfigSnapshot config) {
        super(config);
    }
}
