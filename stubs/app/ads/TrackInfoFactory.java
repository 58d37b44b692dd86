// Stand-in for the Media3 TrackSelector's track-info factory, renamed (outside code).
package app.ads;

public interface TrackInfoFactory {
    TrackInfoList selectTracks(int rendererIndex, TrackGroupInfo group, int[] support);
}
