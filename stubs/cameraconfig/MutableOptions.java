// Stand-in for the CameraX MutableOptionsBundle under another renamed name (outside code): the
// options stand-in config.ConfigOptions under the name insertOption is called on.
package cameraconfig;

import config.ConfigOptions;

public class MutableOptions extends ConfigOptions {
    public void insertOption(Object key, Object value) {
        put(key, value);
    }
}
