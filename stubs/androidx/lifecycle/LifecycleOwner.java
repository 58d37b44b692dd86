// Stand-in for AndroidX LifecycleOwner (outside code).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
