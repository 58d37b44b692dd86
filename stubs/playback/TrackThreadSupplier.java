// Stand-in for the Media3 thread-name supplier of the async codec factory, renamed (outside code).
package playback;

public class TrackThreadSupplier {
    public final int trackType;

    public TrackThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
    }
}
