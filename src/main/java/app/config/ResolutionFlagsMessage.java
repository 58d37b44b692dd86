/*
 * Message with a name, a boolean and a list of entries, tracked by a bitField. dispatch answers
 * the same hook numbers as FlagConfig but returns a ConfigBuilderD builder. The static block
 * creates the shared default instance and registers it.
 */
package app.config;

public final class ResolutionFlagsMessage extends GeneratedMessageLite {
    private static final ResolutionFlagsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabledFlag;
    private String nameValue = "";
    /**
     * Every message starts with the shared ArrayFlagList.EMPTY instead of a list of its own.
     */
    private FlagList entries = ArrayFlagList.EMPTY;

    static {
        ResolutionFlagsMessage instance = new ResolutionFlagsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefault(ResolutionFlagsMessage.class, instance);
    }

    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", StringPairProto.class, ""});
            case 3:
                return new ResolutionFlagsMessage();
            case 4:
                return new ConfigBuilderD(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // dispatch(2) and unlisted numbers raise NullPointerException through throw null.
                throw null;
        }
    }

    public final String name() {
        return this.nameValue;
    }
}
