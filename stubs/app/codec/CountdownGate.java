// Stand-in for a library countdown latch under an obfuscated name (outside code): the count still
// pending, its lock, whether it was shut down, the error it recorded, and finish.
package app.codec;

public class CountdownGate {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean shutdown;
    public Throwable error;
    public boolean finished;

    public CountdownGate(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void finish() {
        finished = true;
    }
}
