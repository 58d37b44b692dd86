// Stand-in for the Okio Buffer, renamed (outside code): bytes are appended at the end and read
// from the front.
package bytes;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class OutputBuffer {
    private byte[] data = new byte[0];
    public long size;

    private void append(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data, 0, (int) size);
        out.write(bytes, 0, bytes.length);
        data = out.toByteArray();
        size = data.length;
    }

    public OutputBuffer writeByte(int b) {
        append(new byte[] {(byte) b});
        return this;
    }

    public OutputBuffer writeString(String text) {
        append(text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Writes the characters from start (inclusive) to end (exclusive) of the text as UTF-8. */
    public OutputBuffer writeRange(int start, int end, String text) {
        return writeString(text.substring(start, end));
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        byte b = data[0];
        data = Arrays.copyOfRange(data, 1, (int) size);
        size = data.length;
        return b;
    }

    public ByteSequence readBytes(long count) throws EOFException {
        if (count > size) {
            throw new EOFException();
        }
        byte[] head = Arrays.copyOf(data, (int) count);
        data = Arrays.copyOfRange(data, (int) count, (int) size);
        size = data.length;
        return new ByteSequence(head);
    }
}
