// Stand-in for the CameraX ImageOutputConfig option keys under a renamed name (outside code); the
// keys are those of config.CameraOptionKeys.
package cameraconfig;

import config.CameraOptionKeys;

public final class ImageOutputOptions {
    public static final String targetResolution = CameraOptionKeys.TARGET_RESOLUTION;
    public static final String resolutionSelector = CameraOptionKeys.RESOLUTION_SELECTOR;

    private ImageOutputOptions() {
    }
}
