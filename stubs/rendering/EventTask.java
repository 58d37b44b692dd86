// Stand-in for a Media3 renderer event delivery task under a renamed package (outside code): it
// keeps the dispatcher and the event; there is no renderer listener to call.
package rendering;

public class EventTask implements Runnable {
    public final RendererHost.EventDispatcher dispatcher;
    public final RenderEvent event;
    public final int kind;

    public EventTask(RendererHost.EventDispatcher dispatcher, RenderEvent event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
