// Stand-in for AndroidX concurrent-futures AbstractResolvableFuture.Waiter, obfuscated name (outside code).
package H0;

public final class g_2 {
    public volatile Thread a;
    public volatile g_2 b;
}
