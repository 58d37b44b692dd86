// Stand-in for the car app library's Screen (its lifecycle registry and owner) under a renamed
// package (outside code).
package owners;

import lifecycle.LifecycleRegistry;

public class LifecycleHolder {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public Object owner;
}
