// Stand-in for the billing library's list of product parameters (QueryProductDetailsParams /
// BillingFlowParams product list) (outside code).
package app.ipc.protocol;

import java.util.Collection;

public class ProtocolCodec extends l8.I0_2 {
    public ProtocolCodec(Collection<?> source) {
        super(source);
    }

    public static ProtocolCodec encode(Collection<?> source) {
        return new ProtocolCodec(source);
    }
}
