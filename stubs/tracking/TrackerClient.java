// Stand-in for a library tracker client, renamed (outside code): tasks run when queued.
package tracking;

public class TrackerClient {
    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public void enqueue(Runnable task) {
        task.run();
    }
}
