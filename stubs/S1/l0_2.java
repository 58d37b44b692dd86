// Stand-in for the Media3 VideoSize, obfuscated name (outside code); a(null) gives the unknown
// size.
package S1;

public class l0_2 {
    public static final l0_2 UNKNOWN = new l0_2(0, 0);

    public final int width;
    public final int height;

    public l0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static l0_2 a(l0_2 value) {
        return value == null ? UNKNOWN : value;
    }
}
