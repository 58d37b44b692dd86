// Stand-in for a Play Billing log proto message, renamed (outside code).
package app.ipc.protocol;

public final class Entry extends GeneratedMessageLite {
    private static final Entry DEFAULT_INSTANCE = new Entry();

    static {
        registerDefaultInstance(Entry.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Entry();
            case 5:
                return new EntryBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
