// Stand-in for the Facebook SDK in-app-purchase proxy handler under a renamed name (outside code):
// a call on the proxy runs the completion it was given.
package interop;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class BridgeHandler implements InvocationHandler {
    public final Object bridge;
    public final Object completion;
    public final int kind;

    public BridgeHandler(Object bridge, Object completion, int kind) {
        this.bridge = bridge;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object work = completion instanceof Object[] ? ((Object[]) completion)[0] : completion;
        if (work instanceof Runnable) {
            ((Runnable) work).run();
        }
        return null;
    }
}
