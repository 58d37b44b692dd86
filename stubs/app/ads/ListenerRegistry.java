// Stand-in for a Mobile Ads GMSG owner, renamed (outside code): its current hash code and executor.
package app.ads;

import java.util.concurrent.Executor;

public class ListenerRegistry {
    public String currentHashCode;
    public final Executor executor;

    public ListenerRegistry(Executor executor) {
        this.executor = executor;
    }
}
