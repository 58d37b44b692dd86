// Stand-in for the CameraX StateObservable under a renamed name (outside code): the current state
// and the observers registered on it.
package app.dispatch3;

import java.util.LinkedHashSet;
import java.util.Set;

import cameraconfig.ObserverWrapper;

public class StateObservable {
    public Object state;
    public final Set<ObserverWrapper> observers = new LinkedHashSet<>();
}
