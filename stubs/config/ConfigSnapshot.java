// Stand-in for the CameraX OptionsBundle (a read-only copy of the options) under a renamed package
// (outside code).
package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigSnapshot {
    public final Map<Object, Object> options;

    private ConfigSnapshot(Map<Object, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static ConfigSnapshot from(ConfigOptions source) {
        return new ConfigSnapshot(source.options);
    }
}
