// Stand-in for a Kotlin flow collector that passes values on, renamed (outside code).
package app.flow;

import kotlin.coroutines.Continuation;

public final class ForwardingReceiver implements FlowReceiver {
    public final FlowReceiver downstream;
    public final int kind;

    public ForwardingReceiver(FlowReceiver downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
