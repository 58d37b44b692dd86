// Stand-in for the CameraX ImmutableEncoderProfilesProxy, renamed (outside code).
package camera;

import java.util.Collections;
import java.util.List;

public final class ImmutableProfileSet implements ProfileSet {
    private final int durationSeconds;
    private final int fileFormat;
    private final List audioProfiles;
    private final List videoProfiles;

    private ImmutableProfileSet(int durationSeconds, int fileFormat, List audioProfiles, List videoProfiles) {
        this.durationSeconds = durationSeconds;
        this.fileFormat = fileFormat;
        // CameraX copies both lists before wrapping them, but this stub only wraps them, so later
        // changes to the caller's lists show through.
        this.audioProfiles = Collections.unmodifiableList(audioProfiles);
        this.videoProfiles = Collections.unmodifiableList(videoProfiles);
    }

    /**
     * The CameraX class has value-based equals and hashCode, while this stub compares by identity.
     */
    public static ImmutableProfileSet create(int durationSeconds, int fileFormat, List audioProfiles, List videoProfiles) {
        return new ImmutableProfileSet(durationSeconds, fileFormat, audioProfiles, videoProfiles);
    }

    @Override
    public int durationSeconds() {
        return durationSeconds;
    }

    @Override
    public int fileFormat() {
        return fileFormat;
    }

    @Override
    public List audioProfiles() {
        return audioProfiles;
    }

    @Override
    public List videoProfiles() {
        return videoProfiles;
    }
}
