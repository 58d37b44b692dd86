// Stand-in for a release-once lock under a renamed name (outside code): release opens it.
package sync;

public class Lock2 {
    public boolean released;

    public synchronized void release() {
        released = true;
    }
}
