// Stand-in for the protobuf-lite CodedOutputStream, renamed (outside code): it writes the
// protobuf wire format into a growing byte array.
package app.config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.io.CodedIOException;

public class CodedSizes {
    /**
     * Grows without limit, so no out-of-space error arises, unlike a protobuf CodedOutputStream
     * over a fixed array.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public void writeTag(int number, int wireType) throws CodedIOException {
        writeUInt32((number << 3) | wireType);
    }

    public void writeUInt32(int value) throws CodedIOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public void writeInt32(int value) throws CodedIOException {
        if (value >= 0) {
            writeUInt32(value);
        } else {
            writeInt64(value);
        }
    }

    public void writeInt64(long value) throws CodedIOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeFixed32(int value) throws CodedIOException {
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    public void writeFixed64(long value) throws CodedIOException {
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    /**
     * Writes the given byte unchanged; protobuf's writeBool takes a boolean and writes only 0 or
     * 1.
     */
    public void writeBool(byte value) throws CodedIOException {
        out.write(value);
    }

    public void writeByteArray(int length, byte[] bytes) throws CodedIOException {
        out.write(bytes, 0, length);
    }

    public void writeBytes(ByteString bytes) throws CodedIOException {
        writeUInt32(bytes.size());
        writeByteArray(bytes.size(), bytes.toByteArray());
    }

    public void writeString(String value) throws CodedIOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeUInt32(bytes.length);
        writeByteArray(bytes.length, bytes);
    }
}
