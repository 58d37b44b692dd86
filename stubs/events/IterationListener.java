// Stand-in for the Media3 ListenerSet.IterationFinishedEvent, renamed (outside code).
package events;

import app.ads.ConnectionCallbacks;

public interface IterationListener {
    void bindRenderer(Object listener, ConnectionCallbacks flags);
}
