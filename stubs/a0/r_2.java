// Stand-in for a CameraX state observable, obfuscated name (outside code); the readable-name
// stand-in is app.dispatch3.StateObservable. a maps each observer to its executor, b is the
// current value.
package a0;

import java.util.LinkedHashMap;
import java.util.Map;

public class r_2 extends app.dispatch3.StateObservable {
    public final Map<Object, Object> a = new LinkedHashMap<>();
    public W.b_2 b;
}
