// Stand-in for protobuf ByteString, obfuscated name (outside code).
package g7;

public class j0_2 {
    public final byte[] b;

    public j0_2(byte[] bytes) {
        this.b = bytes.clone();
    }

    /** byteAt */
    public byte a(int index) {
        return b[index];
    }

    /** size */
    public int g() {
        return b.length;
    }
}
