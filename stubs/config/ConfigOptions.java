// Stand-in for the CameraX MutableOptionsBundle under a renamed package (outside code): keeps the
// options put into it.
package config;

import java.util.LinkedHashMap;

public class ConfigOptions {
    public final LinkedHashMap<Object, Object> options = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        options.put(key, value);
    }
}
