// Stand-in for the Media3 TrackSelectionParameters.Builder under a renamed package (outside code).
package app.tracks;

import java.util.HashSet;
import java.util.Set;

public final class TrackParametersBuilder {
    public final Set<Integer> disabledTrackTypes = new HashSet<>();
    public final Set<Integer> overriddenTrackTypes = new HashSet<>();
    public String[] preferredLanguages = new String[0];
    public int ignoredSelectionFlags;
    public int preferredRoleFlags;

    public TrackParametersBuilder() {
    }

    public TrackParametersBuilder(TrackParameters parameters) {
        disabledTrackTypes.addAll(parameters.disabledTrackTypes);
        overriddenTrackTypes.addAll(parameters.overriddenTrackTypes);
        preferredLanguages = parameters.preferredLanguages.clone();
        ignoredSelectionFlags = parameters.ignoredSelectionFlags;
        preferredRoleFlags = parameters.preferredRoleFlags;
    }

    /** Drops the track overrides of the track type. */
    public TrackParametersBuilder clearOverrides(int trackType) {
        overriddenTrackTypes.remove(trackType);
        return this;
    }

    /** Lets the track type be selected again. */
    public TrackParametersBuilder enableTrackType(int trackType) {
        disabledTrackTypes.remove(trackType);
        return this;
    }

    public TrackParametersBuilder setPreferredLanguages(String[] languages) {
        // Media3 normalizes each language code; this stub stores a copy of the array as given.
        preferredLanguages = languages.clone();
        return this;
    }
}
