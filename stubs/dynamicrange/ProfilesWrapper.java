// Stand-in for the CameraX DynamicRangesCompat API 33 implementation, renamed (outside code).
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class ProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public ProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
