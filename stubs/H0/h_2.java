// Stand-in for AndroidX concurrent-futures AbstractResolvableFuture, obfuscated name (outside code).
package H0;

/**
 * Unlike the AndroidX future, this stub has no cancel or listeners, and get blocks on one monitor
 * lock.
 */
public abstract class h_2 {
    private final Object lock = new Object();
    private boolean done;
    private Object value;
    private Throwable failure;

    /** setException */
    public boolean k(Throwable t) {
        synchronized (lock) {
            if (done) return false;
            done = true;
            failure = t;
            lock.notifyAll();
            return true;
        }
    }

    /** set */
    public boolean j(Object v) {
        synchronized (lock) {
            if (done) return false;
            done = true;
            value = v;
            lock.notifyAll();
            return true;
        }
    }

    public boolean isDone() {
        synchronized (lock) { return done; }
    }

    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        synchronized (lock) {
            while (!done) lock.wait();
            if (failure != null) throw new java.util.concurrent.ExecutionException(failure);
            return value;
        }
    }
}
