// Stand-in for the Facebook SDK in-app-purchase reflection helper under a renamed name (outside
// code): invokes the method, answering null when it cannot.
package interop;

import java.lang.reflect.Method;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Object invokeMethod(Class<?> owner, Method method, Object target, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
