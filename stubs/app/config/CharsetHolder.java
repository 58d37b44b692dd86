// Stand-in for the protobuf-lite Internal.UTF_8, renamed (outside code).
package app.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
