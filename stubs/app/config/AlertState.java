// Stand-in for a Measurement sGTM proto message, renamed (outside code).
package app.config;

public final class AlertState extends LiteMessage {
    private static final AlertState DEFAULT_INSTANCE = new AlertState();

    static {
        registerDefaultInstance(AlertState.class, DEFAULT_INSTANCE);
    }

    public static AlertState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AlertState();
            case 5:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Message info (3) throws here; generated protobuf messages return it.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
