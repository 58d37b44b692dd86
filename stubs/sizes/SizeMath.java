// Stand-in for a protobuf-lite size helper, renamed (outside code).
package sizes;

public final class SizeMath {
    private SizeMath() {
    }

    /** The varint size of the length, plus the payload and tag sizes. */
    public static int combine(int length, int payloadSize, int tagSize) {
        int varint = 1;
        for (int value = length; (value & ~0x7F) != 0; value >>>= 7) {
            varint++;
        }
        return varint + payloadSize + tagSize;
    }
}
