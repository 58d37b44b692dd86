// Stand-in for the Play services FIDO byte string (outside code); the same class as app.bytes.ByteStringValue.
package bytes;

public class ByteStringValue extends app.bytes.ByteStringValue {
    protected ByteStringValue(byte[] bytes) {
        super(bytes);
    }

    public static ByteStringValue copyFrom(int length, byte[] bytes) {
        return new ByteStringValue(java.util.Arrays.copyOf(bytes, length));
    }
}
