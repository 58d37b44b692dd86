// Stand-in for Kotlin FlowCollector, renamed (outside code).
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowReceiver {
    Object emit(Object value, Continuation continuation);
}
