// Stand-in for the Media3 analytics collector, renamed (outside code).
package app.ads;

public class SessionFacade {
    public SessionQueue queue;
    public Object activeOwner;
    public EventHandler handler;
}
