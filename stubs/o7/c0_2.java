// Stand-in for the Firebase measurement persisted settings, obfuscated name (outside code): t is
// the "backgrounded" flag.
package o7;

public class c0_2 {
    public final Flag t = new Flag();

    public static final class Flag {
        public boolean value;

        public void b(boolean value) {
            this.value = value;
        }
    }
}
