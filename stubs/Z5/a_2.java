// Stand-in for the datatransport DefaultScheduler, obfuscated name (outside code): c is its backend
// registry, e its event store guard.
package Z5;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class a_2 {
    /** The backend registry: backends by name. */
    public static class Backends {
        public final Map<String, V5.g_2> backends = new HashMap<>();

        /** get */
        public V5.g_2 a(String name) {
            return backends.get(name);
        }
    }

    public static final Logger f = Logger.getLogger(a_2.class.getName());

    public final Backends c = new Backends();
    public c6.c_2 e = new b6.h_2();
}
