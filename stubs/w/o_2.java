// Stand-in for a CameraX Camera2 delayed-task lambda, obfuscated name (outside code). Kind 0: the
// timeout of a DispatchHolder of kind 17 has passed, so its flag is set.
package w;

import java.util.concurrent.atomic.AtomicBoolean;

public class o_2 implements Runnable {
    public final Object a;
    public final int b;

    public o_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 0) {
            ((AtomicBoolean) ((app.callbacks.DispatchHolder) a).secondary).set(true);
        }
    }
}
