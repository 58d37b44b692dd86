/*
 * Message holding a name string, two booleans and a count, with bits of bitField marking which
 * fields are present. dispatch answers the numbered protocol hooks: the default instance, a fresh
 * instance, a builder and message info. The static block creates the single shared default
 * instance and registers it with GeneratedMessageLite.
 */
package app.config;

public final class FlagConfig extends GeneratedMessageLite {
    private static final FlagConfig DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabledFlag;
    private boolean overrideFlag;
    private int count;
    private String nameValue = "";

    static {
        // The default instance is built and registered once, when the class initialises, and
        // dispatch(6) hands out this same object.
        FlagConfig instance = new FlagConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefault(FlagConfig.class, instance);
    }

    @Override
    public final Object dispatch(int i) {
        // The hook number is shifted down by one. dispatch(1) returns 1, dispatch(3) the message
        // info, dispatch(4) a fresh instance, dispatch(5) a builder over the default and
        // dispatch(6) the default. dispatch(2) and any other number reach throw null, which raises
        // a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new FlagConfig();
            case 4:
                return new FlagsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final String name() {
        return this.nameValue;
    }

    public final boolean enabledPresent() {
        // Bit 2 marks enabled, bit 4 override and bit 8 count, while bit 1 belongs to the name and
        // is set by updateName.
        return (this.bitField & 2) != 0;
    }

    public final boolean enabled() {
        return this.enabledFlag;
    }

    public final boolean overridePresent() {
        return (this.bitField & 4) != 0;
    }

    public final boolean overrideValue() {
        return this.overrideFlag;
    }

    public final boolean countPresent() {
        return (this.bitField & 8) != 0;
    }

    public final int count() {
        return this.count;
    }

    public final void updateName(String str) {
        // getClass() throws NullPointerException on a null name before bitField or nameValue
        // change, so a failed call leaves the message untouched.
        str.getClass();
        this.bitField |= 1;
        this.nameValue = str;
    }
}
