// Stand-in for the car app library's CarResultStub (outside code): hands a result to the listener
// kept as the entry's value.
package androidx.car.app.hardware.common;

import java.util.Map;
import java.util.function.Consumer;

public class CarResultStub {
    @SuppressWarnings("unchecked")
    public static void x(Map.Entry<?, ?> entry, Object result) {
        Object listener = entry.getValue();
        if (listener instanceof Consumer) {
            ((Consumer<Object>) listener).accept(result);
        }
    }
}
