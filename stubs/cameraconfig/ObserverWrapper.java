// Stand-in for the CameraX observable's ObserverWrapper under a renamed package (outside code): it
// keeps the last update delivered to it.
package cameraconfig;

import camstate.StateUpdate;

public class ObserverWrapper {
    public StateUpdate lastUpdate;

    public void update(StateUpdate update) {
        lastUpdate = update;
    }
}
