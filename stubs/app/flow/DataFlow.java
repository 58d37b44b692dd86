// Stand-in for Kotlin Flow, renamed (outside code).
package app.flow;

import kotlin.coroutines.Continuation;

public interface DataFlow {
    Object collect(FlowReceiver receiver, Continuation continuation);
}
