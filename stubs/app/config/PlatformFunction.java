// Stand-in for the Measurement sGTM script native object, renamed (outside code): a name, a kind
// and its named members.
package app.config;

import java.util.HashMap;

public class PlatformFunction {
    public final String name;
    public final int kind;
    public final HashMap<String, Object> functions = new HashMap<>();

    public PlatformFunction(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
