/*
 * A lite message type with an int field and a string field. Its single default instance is
 * registered with GeneratedMessageLite when the class loads. The runtime then calls dynamicMethod
 * with an integer code to get an initialization flag, schema information, a fresh instance, a
 * builder or the shared default.
 */
package app.ipc.protocol;

/**
 * Message with an int field and a string field.
 */
public final class NamedCountMessage extends GeneratedMessageLite {
    /**
     * This is created before the static block registers it, because static initializers run in
     * textual order.
     */
    private static final NamedCountMessage DEFAULT_INSTANCE = new NamedCountMessage();
    private int flags;
    private String text = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NamedCountMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new ConnectionCallbacks(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "", "",
                        });
            case 4:
                return new NamedCountMessage();
            case 5:
                return new NamedCountMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
