// Stand-in for a Media3 seek-point converter, renamed (outside code).
package seeking;

public interface TimestampConverter {
    long computeOffset(long timeUs);
}
