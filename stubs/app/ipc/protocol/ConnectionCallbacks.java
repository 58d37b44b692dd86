// Stand-in for the protobuf-lite RawMessageInfo as bundled by Play Billing, renamed (outside code).
package app.ipc.protocol;

public class ConnectionCallbacks extends app.config.RawMessageInfo {
    public ConnectionCallbacks(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
