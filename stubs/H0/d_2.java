// Stand-in for AndroidX concurrent-futures AbstractResolvableFuture.Listener, obfuscated name (outside code).
package H0;

public final class d_2 {
    public final Runnable a;
    public final java.util.concurrent.Executor b;
    public d_2 c;

    public d_2(Runnable task, java.util.concurrent.Executor executor) {
        this.a = task;
        this.b = executor;
    }
}
