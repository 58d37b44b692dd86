// Stand-in for a Media3 handler-backed message scheduler under a renamed package (outside code):
// it runs what was posted to it when flushed.
package app.events;

import java.util.ArrayList;

public class Scheduler {
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public synchronized void post(Runnable task) {
        pending.add(task);
    }

    public void flush() {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : toRun) {
            task.run();
        }
    }
}
