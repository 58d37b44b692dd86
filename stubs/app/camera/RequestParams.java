// Stand-in for the CameraX CameraInternal under a renamed package (outside code): its camera info,
// its control (the sensor rectangle) and its observable camera state.
package app.camera;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class RequestParams {
    public Object cameraInfo = new Object();
    public final Control cameraControl = new Control();
    public final StateObservable cameraState = new StateObservable();

    public Object getCameraInfo() {
        return cameraInfo;
    }

    public Control getCameraControl() {
        return cameraControl;
    }

    public StateObservable getCameraState() {
        return cameraState;
    }

    /** CameraControlInternal: the active sensor area. */
    public static class Control {
        public Rect sensorRect = new Rect();

        public Rect getSensorRect() {
            return sensorRect;
        }
    }

    /** The camera state; it keeps its observers with the executor each is called on. */
    public static class StateObservable {
        public final ArrayList<Object[]> observers = new ArrayList<>();

        public synchronized void addObserver(Executor executor, Object observer) {
            observers.add(new Object[] {executor, observer});
        }
    }
}
