// Stand-in for a Firebase measurement background task, obfuscated name (outside code); a plain
// stand-in.
package o7;

public class B0_2 implements Runnable {
    public final N0_2 owner;
    public final int kind;

    public B0_2(N0_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
