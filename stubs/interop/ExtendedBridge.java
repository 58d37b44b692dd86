// Stand-in for the Facebook SDK in-app-purchase billing-client bridge (newer library) under a
// renamed name (outside code).
package interop;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ExtendedBridge {
    public Class<?> interfaceClass = Runnable.class;
    public Class<?> ownerClass;
    public Method method;
    public Object target;

    public Object[] resolve(CallArgs args, ArrayList<?> values) {
        return values == null ? null : values.toArray();
    }
}
