/*
 * IOException for content that could not be parsed. It carries whether the content itself was
 * malformed and a data type code, and both are appended to the message.
 */
package app.ads;

import java.io.IOException;

public class MalformedContentException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public MalformedContentException(String message, RuntimeException cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /**
     * The cause factory marks the content as malformed and the message-only factory does not; both
     * use data type 1.
     */
    public static MalformedContentException createWithCause(String message, ArrayIndexOutOfBoundsException cause) {
        return new MalformedContentException(message, cause, true, 1);
    }

    public static MalformedContentException createWithMessage(String message) {
        return new MalformedContentException(message, null, false, 1);
    }

    @Override
    public final String getMessage() {
        // Example: message "bad header" built by the cause factory gives "bad
        // header{contentIsMalformed=true, dataType=1}".
        return super.getMessage() + "{contentIsMalformed=" + this.contentIsMalformed + ", dataType=" + this.dataType + "}";
    }
}
