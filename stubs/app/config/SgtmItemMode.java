// Stand-in for a Measurement sGTM proto message, renamed (outside code).
package app.config;

public final class SgtmItemMode extends LiteMessage {
    private static final SgtmItemMode DEFAULT_INSTANCE = new SgtmItemMode();

    static {
        registerDefaultInstance(SgtmItemMode.class, DEFAULT_INSTANCE);
    }

    public static SgtmItemMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SgtmItemMode();
            case 5:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Requests for message info or a parser throw here; generated protobuf-lite messages
            // answer them.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
