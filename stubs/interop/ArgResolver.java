// Stand-in for the Facebook SDK in-app-purchase argument builder under a renamed name (outside
// code): the method arguments, or null when they cannot be built.
package interop;

import java.util.ArrayList;

public class ArgResolver {
    public Object[] resolve(CallArgs args, ArrayList<?> values) {
        return values == null ? null : values.toArray();
    }
}
