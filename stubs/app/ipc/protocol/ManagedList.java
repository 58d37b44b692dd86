// Stand-in for the protobuf-lite AbstractProtobufList as bundled by Play Billing, renamed (outside code).
package app.ipc.protocol;

public abstract class ManagedList<E> extends app.config.AbstractProtoList<E> {
    protected ManagedList(boolean isMutable) {
        super(isMutable);
    }
}
