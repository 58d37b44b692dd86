// Stand-in for AndroidX HandlerExecutor, obfuscated name (outside code).
package Z0;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Unlike AndroidX, neither the handler nor the command is null-checked here.
 */
public final class e_2 implements Executor {
    public final Handler a;
    public final int b;

    public e_2(Handler handler, int kind) {
        this.a = handler;
        this.b = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (!a.post(command)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}
