// Stand-in for the Firebase measurement "went to background" task, obfuscated name (outside code):
// a and b are the times, c.b the lifecycle state.
package o7;

public class m1_2 {
    public long a;
    public long b;
    public final Ref c = new Ref();

    public static final class Ref {
        public Object b;
    }
}
