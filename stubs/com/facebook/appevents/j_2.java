// Stand-in for the Facebook SDK AppEventQueue, obfuscated name (outside code): events stay in memory, a flush only empties the store.
package com.facebook.appevents;

public final class j_2 {
    public static volatile eventqueue.AppEventStore a = new eventqueue.AppEventStore(0);
    public static final java.util.concurrent.ScheduledExecutorService b =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
    public static volatile java.util.concurrent.ScheduledFuture<?> c;
    public static final Runnable d = new Runnable() {
        @Override
        public void run() {
            c = null;
            d(1);
        }
    };

    private j_2() {
    }

    /** flush(reason): drops the stored events; nothing is sent. */
    public static void d(int reason) {
        a = new eventqueue.AppEventStore(reason);
    }
}
