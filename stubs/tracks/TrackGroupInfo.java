// Stand-in for the Media3 TrackGroup, renamed (outside code): length is the number of formats.
package tracks;

public class TrackGroupInfo {
    public final int length;

    public TrackGroupInfo(int length) {
        this.length = length;
    }
}
