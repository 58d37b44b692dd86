package app.car;

/** A traffic segment describing a start/end index plus a segment type. */
public final class TrafficSegment {
    /**
     * Indexes into TrafficInfo.points; they are clamped, and a segment is skipped when end <=
     * start.
     */
    public int start;
    public int end;
    public String type;
}
