// Stand-in for the Media3 C constants, obfuscated name (outside code).
package S1;

public final class g_2 {
    /** UUID_NIL */
    public static final java.util.UUID a = new java.util.UUID(0L, 0L);
}
