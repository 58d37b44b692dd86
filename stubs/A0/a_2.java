// Stand-in for an obfuscated outside task selected by kind (outside code): kind 4 persists a
// datatransport event; it is also handed to CameraX as a surface listener. It keeps its arguments.
package A0;

public class a_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public a_2(Object target, Object argument, Object extra, int kind) {
        this.a = target;
        this.b = argument;
        this.c = extra;
        this.kind = kind;
    }
}
