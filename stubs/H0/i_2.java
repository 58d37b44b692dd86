// Stand-in for AndroidX CallbackToFutureAdapter.Completer, obfuscated name (outside code).
package H0;

public final class i_2 {
    public Object a;
    public l b;
    public m c;

    public boolean set(Object value) {
        return b != null && b.b.j(value);
    }

    public boolean setException(Throwable t) {
        return b != null && b.b.k(t);
    }
}
