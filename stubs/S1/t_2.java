// Stand-in for the Media3 Format, obfuscated name (outside code); the readable-name stand-in
// app.media.Wrapper extends it.
package S1;

public class t_2 {
    public t_2() {
    }

    /** Built from a Format.Builder. */
    public t_2(s_2 builder) {
    }
}
