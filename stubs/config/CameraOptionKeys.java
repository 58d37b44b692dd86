// Stand-in for the CameraX option keys (ImageOutputConfig/UseCaseConfig options) under a renamed
// package (outside code).
package config;

public final class CameraOptionKeys {
    public static final String TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution";
    public static final String TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";
    public static final String APP_TARGET_ROTATION = "camerax.core.imageOutput.appTargetRotation";
    public static final String RESOLUTION_SELECTOR = "camerax.core.imageOutput.resolutionSelector";

    private CameraOptionKeys() {
    }
}
