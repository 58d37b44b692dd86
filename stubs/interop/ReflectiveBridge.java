// Stand-in for the Facebook SDK in-app-purchase billing-client bridge under a renamed name
// (outside code): the billing interface, the method to call on it and its target.
package interop;

import java.lang.reflect.Method;

public class ReflectiveBridge {
    public Class<?> interfaceClass = Runnable.class;
    public Class<?> ownerClass;
    public Method method;
    public Object target;
    public ArgResolver resolver = new ArgResolver();
}
