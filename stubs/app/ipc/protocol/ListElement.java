// Stand-in for a Play Billing log proto message, renamed (outside code).
package app.ipc.protocol;

public final class ListElement extends GeneratedMessageLite {
    private static final ListElement DEFAULT_INSTANCE = new ListElement();

    static {
        registerDefaultInstance(ListElement.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ListElement();
            case 5:
                return new AlertState(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
