// Stand-in for the protobuf-lite CodedOutputStream size helpers, renamed (outside code).
package app.config;

public final class CodedOutput {
    private CodedOutput() {
    }

    /** Bytes a varint of the value takes. */
    public static int uint32Size(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
