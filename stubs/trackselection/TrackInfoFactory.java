// Stand-in for the Media3 track info factory, renamed (outside code).
package trackselection;

public interface TrackInfoFactory {
    collections.ImmutableRangeList createTrackInfos(int rendererIndex, tracks.TrackGroupInfo trackGroup, int[] formatSupports);
}
