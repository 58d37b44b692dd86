// Stand-in for AndroidX LifecycleOwner (outside code).
package app.lifecycle;

public interface MapController {
    M1.y_2 getLifecycle();
}
