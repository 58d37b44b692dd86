// Stand-in for the AndroidX work CoroutineWorker (outside code): f is its result future, g its
// job's future.
package androidx.work;

public abstract class CoroutineWorker {
    public final WorkFuture f = new WorkFuture();
    public final WorkFuture g = new WorkFuture();
}
