// Stand-in for the Measurement sGTM script scope, renamed (outside code): named values.
package app.ads;

import java.util.HashMap;

public class ScriptEnvironment {
    public final HashMap<String, Object> values = new HashMap<>();
}
