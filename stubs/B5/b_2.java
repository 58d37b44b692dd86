// Stand-in for an obfuscated outside no-op callback, selected by kind (outside code).
package B5;

public class b_2 implements Runnable {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
