// Stand-in for the protobuf-lite ByteString under another renamed name (outside code).
package app.config;

public class ByteData extends ByteString {
    public ByteData(byte[] bytes) {
        super(bytes);
    }
}
