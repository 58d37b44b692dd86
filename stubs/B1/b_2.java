// Stand-in for AndroidX DataStore MutablePreferences, obfuscated name (outside code).
package B1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<f_2, Object> a = new LinkedHashMap<>();
}
