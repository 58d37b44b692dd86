// Stand-in for the protobuf-lite AbstractProtobufList, renamed (outside code).
package app.config;

import java.util.AbstractList;

public abstract class AbstractProtoList<E> extends AbstractList<E> {
    /**
     * Public here; protobuf keeps this flag private behind isModifiable().
     */
    public boolean isMutable;

    protected AbstractProtoList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public void makeImmutable() {
        isMutable = false;
    }

    protected void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
