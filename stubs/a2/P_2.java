// Stand-in for the Media3 MediaSourceList forwarding event listener, obfuscated name (outside
// code): b is its source list, whose i is the analytics collector.
package a2;

public class P_2 {
    /** The media source list: i is its event listener. */
    public static class Sources {
        public Object i;
    }

    public final Sources b = new Sources();
}
