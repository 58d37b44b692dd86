// Stand-in for the Media3 TrackSelectionParameters under a renamed package (outside code): an
// immutable copy of what its builder holds.
package app.tracks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TrackParameters {
    public static final TrackParameters DEFAULT = new TrackParameters(new TrackParametersBuilder());

    public final Set<Integer> disabledTrackTypes;
    /**
     * Unlike Media3, overrides are kept only as a set of track types, not per track group.
     */
    public final Set<Integer> overriddenTrackTypes;
    public final String[] preferredLanguages;
    public final int ignoredSelectionFlags;
    public final int preferredRoleFlags;

    public TrackParameters(TrackParametersBuilder builder) {
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
        this.overriddenTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.overriddenTrackTypes));
        this.preferredLanguages = builder.preferredLanguages.clone();
        this.ignoredSelectionFlags = builder.ignoredSelectionFlags;
        this.preferredRoleFlags = builder.preferredRoleFlags;
    }
}
