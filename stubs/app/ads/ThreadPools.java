// Stand-in for the Mobile Ads internal executors, renamed (outside code).
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final Executor background = Executors.newSingleThreadExecutor();

    private ThreadPools() {
    }
}
