// Stand-in for the Guava ListenableFuture CameraX hands out (outside code): completes once;
// listeners run on their executor as soon as it is done. The code's other names for it
// (futures.CameraProviderFuture, future.ProviderFuture, app.future.FutureResult,
// app.concurrent.ProviderFuture) extend it in a chain; the last is the one created.
package concurrent;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class FutureResult<V> {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();
    private boolean done;
    private V value;

    public final void set(V result) {
        ArrayList<Runnable> run;
        ArrayList<Executor> on;
        synchronized (this) {
            if (done) return;
            value = result;
            done = true;
            run = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
        }
        for (int i = 0; i < run.size(); i++) on.get(i).execute(run.get(i));
    }

    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    public final synchronized boolean isDone() {
        return done;
    }

    public final synchronized V get() {
        if (!done) throw new IllegalStateException("Future not complete");
        return value;
    }
}
