// Stand-in for an obfuscated CameraX encoder-callback event selected by kind (outside code); no
// event of kind 1 carries data, so it only keeps its listener.
package a0;

public class s_2 implements Runnable {
    public final l a;
    public final int kind;

    public s_2(l listener, int kind) {
        this.a = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
