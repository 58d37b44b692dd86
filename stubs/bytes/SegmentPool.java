// Stand-in for the Okio SegmentPool, renamed (outside code).
package bytes;

public final class SegmentPool {
    /** Upper bound of pooled bytes. */
    public static final int limit = 65536;

    private SegmentPool() {
    }
}
