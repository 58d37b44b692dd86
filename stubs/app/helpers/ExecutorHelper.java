// Stand-in for AndroidX ContextCompat.getMainExecutor under a renamed class (outside code).
package app.helpers;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    /** Runs tasks on the context's main thread. */
    public static Executor mainExecutor(Context context) {
        final Handler handler = new Handler(context.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                if (!handler.post(command)) {
                    throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
                }
            }
        };
    }
}
