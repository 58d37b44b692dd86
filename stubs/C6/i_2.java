// Stand-in for an obfuscated future callback selected by kind (outside code); it keeps its target.
package C6;

public class i_2 {
    public final Object a;
    public final int b;

    public i_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }
}
