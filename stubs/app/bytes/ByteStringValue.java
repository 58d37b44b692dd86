// Stand-in for the Play services FIDO byte string (outside code).
package app.bytes;

public class ByteStringValue {
    public final byte[] a;

    protected ByteStringValue(byte[] bytes) {
        this.a = bytes;
    }

    /** copyFrom(length, bytes): copies the first length bytes. */
    public static ByteStringValue copyFrom(int length, byte[] bytes) {
        return new ByteStringValue(java.util.Arrays.copyOf(bytes, length));
    }
}
