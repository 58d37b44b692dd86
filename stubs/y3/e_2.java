// Stand-in for AndroidX WorkManager content-URI triggers, obfuscated name (outside code): a holds
// the triggers.
package y3;

import java.util.LinkedHashSet;
import java.util.Set;

public class e_2 {
    public final Set<Object> a = new LinkedHashSet<>();
}
