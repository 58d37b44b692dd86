// Stand-in for the second offload attributes result built by app.dispatch.OffloadAttributes,
// obfuscated name (outside code): the three flags of the builder.
package U6;

public class xB {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public xB(app.dispatch.OffloadAttributes builder) {
        this.a = builder.primaryOffload;
        this.b = builder.secondaryOffloadFirst;
        this.c = builder.secondaryOffloadSecond;
    }
}
