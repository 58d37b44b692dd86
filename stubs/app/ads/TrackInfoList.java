// Stand-in for the Guava ImmutableList returned by track selection, renamed (outside code):
// l8.I0_2 serves it.
package app.ads;

public class TrackInfoList extends l8.I0_2 {
    public TrackInfoList(Object[] items) {
        super(items);
    }
}
