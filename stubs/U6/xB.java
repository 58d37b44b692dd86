// Stand-in for the second offload attributes result built by app.dispatch.OffloadAttributes,
// obfuscated name (outside code): c2.f_2 serves it, the three flags of the builder.
package U6;

public class xB extends c2.f_2 {
    public xB(app.dispatch.OffloadAttributes builder) {
        super(builder);
    }
}
