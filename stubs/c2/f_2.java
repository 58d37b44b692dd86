// Stand-in for the Media3 audio offload attributes built by app.dispatch.OffloadAttributes,
// obfuscated name (outside code): the three flags of the builder.
package c2;

public class f_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public f_2(app.dispatch.OffloadAttributes builder) {
        this.a = builder.primaryOffload;
        this.b = builder.secondaryOffloadFirst;
        this.c = builder.secondaryOffloadSecond;
    }
}
