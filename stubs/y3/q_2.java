// Stand-in for AndroidX WorkManager WorkRequest, obfuscated name (outside code): a the id, b the
// spec, c the tags.
package y3;

import java.util.Set;
import java.util.UUID;

public class q_2 {
    public UUID a;
    public H3.i_2 b;
    public Set c;
}
