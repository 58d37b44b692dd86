// Stand-in for the code protobuf-lite generates for a message with no fields, as bundled by Play
// Billing (outside code): each such message registers its default instance in its static block,
// and names its builder here if it has its own.
package app.ipc.protocol;

import app.config.LiteMessage;

public abstract class FieldlessMessage extends GeneratedMessageLite {
    protected AlertState newBuilder(LiteMessage defaultInstance) {
        return new AlertState(defaultInstance);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                return newBuilder(defaultInstanceOf(getClass()));
            case 6:
                return defaultInstanceOf(getClass());
            default:
                throw new UnsupportedOperationException();
        }
    }
}
