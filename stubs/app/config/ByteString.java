// Stand-in for the protobuf-lite ByteString, renamed (outside code): an immutable byte run.
package app.config;

import java.util.Arrays;

public class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        // Seeded with 1 by Arrays.hashCode; protobuf seeds with the length, so hashes differ.
        int hash = Arrays.hashCode(bytes);
        return hash == 0 ? 1 : hash;
    }
}
