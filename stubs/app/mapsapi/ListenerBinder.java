// Stand-in for a Google Maps listener stub, renamed (outside code).
package app.mapsapi;

public class ListenerBinder extends mapcallbacks.ListenerStub {
    public ListenerBinder(Object listener) {
        super(listener);
    }
}
