// Stand-in for a Firebase measurement service task, obfuscated name (outside code); a plain
// stand-in.
package o7;

public class f1_2 implements Runnable {
    public final h1_2 client;
    public final int kind;

    public f1_2(h1_2 client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
