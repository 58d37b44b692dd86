// Stand-in for the CameraX EncoderProfilesProxy, renamed (outside code).
package camera;

import java.util.List;

public interface ProfileSet {
    int durationSeconds();

    int fileFormat();

    List audioProfiles();

    List videoProfiles();
}
