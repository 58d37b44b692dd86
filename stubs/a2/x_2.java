// Stand-in for the Media3 ExoPlayer implementation, obfuscated name (outside code).
package a2;

public class x_2 {
    public boolean released;

    /** Obfuscated name of release. */
    public void d0() {
        released = true;
    }
}
