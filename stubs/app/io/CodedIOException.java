// Stand-in for the protobuf-lite CodedOutputStream.OutOfSpaceException base, renamed (outside code).
package app.io;

import java.io.IOException;

public class CodedIOException extends IOException {
    public CodedIOException(String message) {
        super(message);
    }
}
