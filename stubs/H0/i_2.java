// Stand-in for AndroidX CallbackToFutureAdapter.Completer, obfuscated name (outside code).
package H0;

public class i_2 {
    public Object a;
    public l b;
    public m c;

    /** set */
    public boolean b(Object value) {
        return set(value);
    }

    /** setException */
    public boolean d(Throwable t) {
        return setException(t);
    }

    public boolean set(Object value) {
        return b != null && b.b.j(value);
    }

    public boolean setException(Throwable t) {
        return b != null && b.b.k(t);
    }
}
