// Stand-in for the datatransport TransportImpl used by the billing logger, renamed (outside code):
// it counts what it is given; there is no backend to send to.
package sender;

import encoding.WireEncoding;
import recording.IndexedFactory;
import transport.TransportService;
import transport.TransportTarget;

public class BillingTransport {
    public final TransportTarget target;
    public final String name;
    public final WireEncoding encoding;
    public final IndexedFactory transformer;
    public final TransportService runtime;
    public int sentCount;

    public BillingTransport(TransportTarget target, String name, WireEncoding encoding, IndexedFactory transformer, TransportService runtime) {
        this.target = target;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    public void send(Object event) {
        sentCount++;
    }
}
