// Stand-in for the CameraX OptionsBundle under another renamed name (outside code): it points at
// the snapshot stand-in config.ConfigSnapshot.
package cameraconfig;

import config.ConfigOptions;
import config.ConfigSnapshot;

public final class OptionsBundle {
    private OptionsBundle() {
    }

    public static ConfigSnapshot from(ConfigOptions options) {
        return ConfigSnapshot.from(options);
    }
}
