// Stand-in for Play services GoogleApiClient's set of live clients, renamed (outside code).
package app.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ClientRegistry {
    private ClientRegistry() {
    }

    public static final Set<Object> clients = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
}
