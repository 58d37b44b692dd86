// Stand-in for a Firebase measurement service task, obfuscated name (outside code); a plain
// stand-in.
package o7;

public class c1_2 implements Runnable {
    public final h1_2 client;
    public final J1_2 metadata;
    public final int kind;

    public c1_2(h1_2 client, J1_2 metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
