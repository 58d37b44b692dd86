// Stand-in for a CameraX VideoEncoderSession future resolver, obfuscated name (outside code): kind 0
// is the release future, kind 1 the ready-to-release future; the session keeps the completer.
package U;

public class K_2 implements H0.j_2 {
    public final O.f_2 a;
    public final int b;
    public H0.i_2 completer;

    public K_2(O.f_2 session, int kind) {
        this.a = session;
        this.b = kind;
    }

    @Override
    public Object f(H0.i_2 completer) {
        this.completer = completer;
        return b == 0 ? "ReleasedFuture " + a : "ReadyToReleaseFuture " + a;
    }
}
