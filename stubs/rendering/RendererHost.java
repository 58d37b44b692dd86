// Stand-in for a Media3 renderer under a renamed package (outside code): the dispatcher its events
// are posted through.
package rendering;

import android.os.Handler;

public class RendererHost {
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    /** The Media3 renderer event dispatcher: the handler listeners are called on. */
    public static class EventDispatcher {
        public Handler handler;
        public Object listener;
    }
}
