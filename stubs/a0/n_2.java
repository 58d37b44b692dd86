// Stand-in for an obfuscated CameraX task selected by kind (outside code): kind 4 hands a value to
// an observer.
package a0;

public class n_2 implements Runnable {
    public final int kind;
    public final F.i0_2 a;
    public final Object b;

    public n_2(int kind, F.i0_2 observer, Object value) {
        this.kind = kind;
        this.a = observer;
        this.b = value;
    }

    @Override
    public void run() {
        if (kind == 4) a.a(b);
    }
}
