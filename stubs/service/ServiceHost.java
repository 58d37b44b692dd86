// Stand-in for the Media3 player internals under a renamed name (outside code): the current video
// output and configuration, the analytics collector (reached as collector and as analytics) and
// the listener set.
package service;

import android.view.Surface;

public class ServiceHost {
    public Object output;
    public config.CameraConfig config;
    public final EventCollector collector = new EventCollector();
    public final EventCollector analytics = collector;
    public final ListenerList listeners = new ListenerList();

    public void setOutputSurface(Surface surface) {
        output = surface;
    }
}
