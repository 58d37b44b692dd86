// Stand-in for Okio's Util.checkOffsetAndCount, renamed (outside code).
package app.checks;

public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkOffsetAndCount(int size, int offset, int count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
