// Stand-in for an SDK object under a renamed name (outside code) that the code reaches for two
// things: a coroutine-backed handle (failure channel plus a lazily created resource) and the
// Media3 player host that owns the analytics collector and the listener set.
package service;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ServiceHolder {
    public final LinkedBlockingQueue<Object> failureChannel = new LinkedBlockingQueue<>();
    public final Lazy<Object> lazyHandle = LazyKt.lazy(resource.ResourceHandle::new);
    public final ServiceHost host = new ServiceHost();
}
