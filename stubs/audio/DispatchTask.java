// Stand-in for a Media3 audio event-dispatch runnable under a renamed name (outside code): hands
// the event to the dispatcher's listener, when it has one.
package audio;

import java.util.function.Consumer;

public class DispatchTask implements Runnable {
    public final Object dispatcher;
    public final Object event;
    public final int kind;

    public DispatchTask(Object dispatcher, Object event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (dispatcher instanceof Consumer) {
            ((Consumer<Object>) dispatcher).accept(event);
        }
    }
}
