// Stand-in for the Media3 UnrecognizedInputFormatException, obfuscated name (outside code).
package h2;

import java.io.IOException;

public class b0_2 extends IOException {
    public final boolean a;
    public final int b;

    public b0_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.a = contentIsMalformed;
        this.b = dataType;
    }
}
