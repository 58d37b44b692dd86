// Stand-in for AndroidX WorkManager Data, obfuscated name (outside code): c is the empty Data; the
// copy constructor copies the values.
package y3;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public static final h_2 c = new h_2(new HashMap<>());

    public final Map<String, Object> a;

    public h_2(Map<String, Object> values) {
        this.a = new HashMap<>(values);
    }

    public h_2(h_2 other) {
        this(other.a);
    }
}
