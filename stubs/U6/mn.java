// Stand-in for the Media3 ListenerSet, obfuscated name (outside code): listeners added with a(),
// events queued with c() and delivered on the looper's thread by b().
package U6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class mn {
    /** One event, run once for each listener. */
    public interface Event {
        void invoke(Object listener);
    }

    public final Looper looper;
    public final V1.r_2 clock;
    public final Object iterationFinishedEvent;
    private final Handler handler;
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final List<Event> queued = new ArrayList<>();

    public mn(Looper looper, V1.r_2 clock, Object iterationFinishedEvent) {
        this.looper = looper;
        this.clock = clock;
        this.iterationFinishedEvent = iterationFinishedEvent;
        this.handler = new Handler(looper);
    }

    /** add */
    public void a(Object listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** queueEvent */
    public void c(int eventFlag, Event event) {
        synchronized (queued) {
            queued.add(event);
        }
    }

    /** flushEvents: each queued event reaches every listener present when it runs. */
    public void b() {
        final List<Event> events;
        synchronized (queued) {
            events = new ArrayList<>(queued);
            queued.clear();
        }
        if (events.isEmpty()) {
            return;
        }
        handler.post(() -> {
            for (Event event : events) {
                for (Object listener : listeners) {
                    event.invoke(listener);
                }
            }
        });
    }
}
