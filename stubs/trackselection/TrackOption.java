// Stand-in for a Media3 track selection candidate, renamed (outside code).
package trackselection;

import tracks.TrackGroupInfo;

public class TrackOption {
    public final int rendererIndex;
    public final TrackGroupInfo trackGroup;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;

    public TrackOption(int rendererIndex, TrackGroupInfo trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
