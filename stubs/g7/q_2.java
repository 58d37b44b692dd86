// Stand-in for the Play Billing QueryProductDetailsParams product list, obfuscated name (outside
// code): the same list as app.ipc.protocol.ProtocolCodec.
package g7;

public class q_2 extends app.ipc.protocol.ProtocolCodec {
    private q_2(java.util.Collection<?> list) {
        super(list);
    }

    /** copyOf */
    public static q_2 m(java.util.Collection<?> list) {
        return new q_2(list);
    }
}
