// Stand-in for the AndroidX CallbackToFutureAdapter.Completer, renamed (outside code): keeps the result and calls the listeners.
package futures;

import java.util.ArrayList;

public class FutureCompleter {
    public boolean done;
    public Object value;
    public Throwable error;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public synchronized boolean set(Object result) {
        if (done) {
            return false;
        }
        done = true;
        value = result;
        runListeners();
        return true;
    }

    public synchronized boolean setException(Throwable t) {
        if (done) {
            return false;
        }
        done = true;
        error = t;
        runListeners();
        return true;
    }

    /**
     * Each listener runs at once on the calling thread while the lock is held. An AndroidX future
     * runs it on the executor it was added with.
     */
    public synchronized void addListener(Runnable listener) {
        if (done) {
            listener.run();
        } else {
            listeners.add(listener);
        }
    }

    private void runListeners() {
        for (Runnable r : listeners) {
            r.run();
        }
        listeners.clear();
    }
}
