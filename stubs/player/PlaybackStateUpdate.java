// Stand-in for the Media3 ExoPlayerImplInternal.PlaybackInfoUpdate under a renamed package
// (outside code).
package player;

public class PlaybackStateUpdate {
    public PlaybackState playbackState;
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
}
