/*
 * A lite protobuf message with a name and a timestamp, with presence kept in bitField.
 * dynamicMethod takes one-based codes: 1 gives byte 1, 3 the schema info, 4 a new instance, 5 a
 * ConfigBuilderD and 6 the default instance. Any other code throws NullPointerException.
 */
package app.config;

public final class EventInfo extends GeneratedMessageLite {
    private static final EventInfo DEFAULT_INSTANCE;
    private String name = "";
    private long timestamp;
    private int bitField;

    static {
        DEFAULT_INSTANCE = new EventInfo();
        GeneratedMessageLite.registerDefaultInstance(EventInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0:
                return (byte) 1;
            case 3:
                return new EventInfo();
            case 4:
                return new ConfigBuilderD(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
