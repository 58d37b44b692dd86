// Stand-in for the Media3 DefaultTrackSelector.VideoTrackInfo, renamed (outside code).
package app.ads;

public class VideoTrackInfo {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;
    public final boolean isWithinMaxConstraints;

    /**
     * Stores isWithinMaxConstraints as given, where Media3 works it out from the format and
     * parameters.
     */
    public VideoTrackInfo(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters parameters, int support, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
