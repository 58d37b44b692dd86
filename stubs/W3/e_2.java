// Stand-in for an obfuscated library layer-style set (outside code).
package W3;

public final class e_2 {
    public static final e_2 b = new e_2(1);
    public static final e_2 c = new e_2(2);
    public static final e_2 d = new e_2(3);
    public static final e_2 f = new e_2(4);

    public final int a;

    private e_2(int id) {
        this.a = id;
    }
}
