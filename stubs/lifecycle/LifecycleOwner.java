// Stand-in for AndroidX LifecycleOwner under a renamed package (outside code).
package lifecycle;

public interface LifecycleOwner {
}
