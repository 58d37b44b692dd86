// Stand-in for a Media3 component that relays renderer events to a listener, under a renamed name
// (outside code).
package relay;

public class EventRelay {
    public Object listener;
}
