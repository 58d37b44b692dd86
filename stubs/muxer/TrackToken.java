// Stand-in for the Media3 Muxer.TrackToken under a renamed name (outside code).
package muxer;

public class TrackToken {
    public final int index;

    public TrackToken(int index) {
        this.index = index;
    }
}
