// Stand-in for an obfuscated library scale helper (outside code).
package Y3;

public final class f_2 {
    private f_2() {
    }

    public static float c() {
        return 1.0f;
    }
}
