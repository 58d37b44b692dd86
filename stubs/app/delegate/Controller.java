// Stand-in for a Media3 player-side message controller under a renamed package (outside code): a
// queue of pending messages sent once it is ready.
package app.delegate;

import java.util.ArrayDeque;

import app.events.Scheduler;

public class Controller {
    public boolean ready;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public Scheduler scheduler = new Scheduler();

    public void dispatchQueued() {
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }
}
