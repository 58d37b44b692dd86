// Stand-in for the protobuf-lite AbstractProtobufList under another renamed name (outside code).
package app.config;

public abstract class AbstractFlagList extends AbstractProtoList {
    protected AbstractFlagList(boolean isMutable) {
        super(isMutable);
    }
}
