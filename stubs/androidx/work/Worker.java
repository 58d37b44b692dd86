// Stand-in for the AndroidX work Worker (outside code): f is the future its result goes to.
package androidx.work;

public abstract class Worker {
    public final WorkFuture f = new WorkFuture();

    public abstract y3.o_2 doWork();
}
