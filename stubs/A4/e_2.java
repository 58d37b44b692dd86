// Stand-in for the AndroidX CallbackToFutureAdapter, obfuscated name (outside code).
package A4;

public final class e_2 {
    private e_2() {
    }

    /** getFuture: hands the resolver a completer tied to the returned future. */
    public static H0.l d(H0.j_2 resolver) {
        H0.i_2 completer = new H0.i_2();
        H0.l future = new H0.l(completer);
        completer.b = future;
        try {
            Object tag = resolver.f(completer);
            if (tag != null) completer.a = tag;
        } catch (Exception e) {
            future.b.k(e);
        }
        return future;
    }
}
