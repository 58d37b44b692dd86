// Stand-in for the protobuf-lite ByteString under another renamed name (outside code).
package app.config;

public class FieldInfo extends ByteString {
    public static final FieldInfo EMPTY = new FieldInfo(new byte[0]);

    public FieldInfo(byte[] bytes) {
        super(bytes);
    }
}
