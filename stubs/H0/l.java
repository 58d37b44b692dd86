// Stand-in for AndroidX CallbackToFutureAdapter.SafeFuture, obfuscated name (outside code).
package H0;

import java.lang.ref.WeakReference;

/**
 * Unlike AndroidX SafeFuture, this stub cannot be cancelled.
 */
public final class l implements r8.D_2 {
    public final WeakReference<i_2> a;
    public final h_2 b = new h_2() { };

    public l(i_2 completer) {
        this.a = new WeakReference<>(completer);
    }

    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return b.get();
    }

    public boolean isDone() {
        return b.isDone();
    }
}
