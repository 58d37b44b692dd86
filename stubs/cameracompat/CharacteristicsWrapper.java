// Stand-in for the CameraX CameraCharacteristicsCompat, renamed (outside code): reads the wrapped characteristics.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics == null ? null : characteristics.get(key);
    }
}
