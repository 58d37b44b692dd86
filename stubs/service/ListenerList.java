// Stand-in for the Media3 ListenerSet under a renamed name (outside code): sends an event to every
// registered listener.
package service;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public class ListenerList {
    public final ArrayList<BiConsumer<Integer, Object>> listeners = new ArrayList<>();

    public void send(int eventFlag, Object event) {
        for (BiConsumer<Integer, Object> listener : new ArrayList<>(listeners)) {
            listener.accept(eventFlag, event);
        }
    }
}
