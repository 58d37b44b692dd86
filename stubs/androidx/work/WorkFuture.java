// Stand-in for the AndroidX work SettableFuture (outside code): j sets the value, k the failure,
// b the value of a coroutine worker; a is what it holds.
package androidx.work;

public class WorkFuture {
    public Object a;

    public void j(Object value) {
        a = value;
    }

    public void k(Throwable error) {
        a = error;
    }

    public void b(Object value) {
        a = value;
    }
}
