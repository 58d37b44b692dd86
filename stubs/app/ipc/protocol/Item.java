// Stand-in for a Play Billing log proto message, renamed (outside code).
package app.ipc.protocol;

public final class Item extends GeneratedMessageLite {
    private static final Item DEFAULT_INSTANCE = new Item();

    static {
        registerDefaultInstance(Item.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Item();
            case 5:
                return new ItemBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
