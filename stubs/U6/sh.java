// Stand-in for an obfuscated future callback selected by kind (outside code); it keeps its
// arguments.
package U6;

public class sh {
    public final Object a;
    public final boolean b;
    public final Object c;
    public final int d;

    public sh(Object target, boolean flag, Object argument, int kind) {
        this.a = target;
        this.b = flag;
        this.c = argument;
        this.d = kind;
    }
}
