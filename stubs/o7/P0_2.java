// Stand-in for the Firebase measurement network upload callback, obfuscated name (outside code).
package o7;

import java.io.IOException;
import java.util.Map;

public interface P0_2 {
    void b(String appId, int status, IOException error, byte[] body, Map headers);
}
