// Stand-in for an AndroidX event owner with an event log, renamed (outside code).
package app.ads;

public class EventDispatcher {
    public final EventLog log = new EventLog();
}
