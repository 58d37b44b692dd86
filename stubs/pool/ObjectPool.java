// Stand-in for an SDK object pool under a renamed name (outside code): keeps up to its capacity.
package pool;

import java.util.ArrayDeque;

public class ObjectPool {
    public final int capacity;
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
