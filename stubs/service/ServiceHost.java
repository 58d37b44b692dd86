// Stand-in for the Media3 player internals under a renamed name (outside code): the current video
// output, the analytics collector and the listener set.
package service;

public class ServiceHost {
    public Object output;
    public final EventCollector collector = new EventCollector();
    public final ListenerList listeners = new ListenerList();
}
