// Stand-in for the protobuf-lite Internal.UTF_8 under another renamed name (outside code).
package app.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
