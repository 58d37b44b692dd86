// Stand-in for the protobuf-lite Internal.UTF_8 as bundled by Play Billing, renamed (outside code).
package app.ipc.protocol;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoCharsets {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private ProtoCharsets() {
    }
}
