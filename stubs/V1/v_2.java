// Stand-in for the Media3 Util, obfuscated name (outside code).
package V1;

public final class v_2 {
    private v_2() {
    }

    /** msToUs: the unset time (Long.MIN_VALUE + 1) and end-of-source (Long.MIN_VALUE) pass through. */
    public static long G(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }
}
