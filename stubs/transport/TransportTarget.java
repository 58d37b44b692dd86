// Stand-in for the datatransport TransportContext, renamed (outside code).
package transport;

public class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
