// Stand-in for a CameraX surface processor's output registry, obfuscated name (outside code):
// keeps each output entry with the listener it was registered with.
package W6;

import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {
    public final Map<Object, Object> outputs = new LinkedHashMap<>();
    public final Map<Object, O.l> listeners = new LinkedHashMap<>();

    public void p(O.l listener, Map.Entry entry) {
        outputs.put(entry.getKey(), entry.getValue());
        listeners.put(entry.getKey(), listener);
    }
}
