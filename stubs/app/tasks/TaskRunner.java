// Stand-in for a library serial task runner under an obfuscated name (outside code): runNext runs
// the oldest queued task.
package app.tasks;

import java.util.ArrayDeque;

public class TaskRunner {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void runNext() {
        Runnable next = queue.poll();
        if (next != null) {
            next.run();
        }
    }
}
