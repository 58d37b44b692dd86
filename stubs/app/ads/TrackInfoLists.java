// Stand-in for the Guava ImmutableList factory, renamed (outside code).
package app.ads;

import java.util.Arrays;

public final class TrackInfoLists {
    private TrackInfoLists() {
    }

    /** A list of the first count entries of the array. */
    public static TrackInfoList fromArray(int count, Object[] array) {
        return new TrackInfoList(Arrays.copyOf(array, count));
    }
}
