// Stand-in for AndroidX DefaultLifecycleObserver (outside code).
package app.lifecycle;

public interface LifecycleCallbacks {
    default void onCreate(MapController owner) {}

    default void onStart(MapController owner) {}

    default void onResume(MapController owner) {}

    default void onPause(MapController owner) {}

    default void onStop(MapController owner) {}

    default void onDestroy(MapController owner) {}
}
