/*
 * Message entry with a mode, a target AlertState, a name and a boolean flag. bitField0 records
 * presence: bit 1 for mode, 2 for target, 4 for flag and 8 for name. Unset message fields read as
 * their types' default instances. dynamicMethod serves the default instance, new instances,
 * ConfigBuilderB builders and field info by ordinal.
 */
package app.config;

public final class SgtmItem extends LiteMessage {
    private static final SgtmItem DEFAULT_INSTANCE;
    private int bitField0;
    private SgtmItemMode mode;
    private AlertState target;
    private String name = "";
    private boolean flag;

    static {
        SgtmItem instance = new SgtmItem();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(SgtmItem.class, instance);
    }

    public static SgtmItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasMode() {
        return (bitField0 & 1) != 0;
    }

    public SgtmItemMode getMode() {
        SgtmItemMode m = mode;
        // A null mode reads as the SgtmItemMode default instance.
        return m == null ? SgtmItemMode.getDefaultInstance() : m;
    }

    public boolean hasTarget() {
        return (bitField0 & 2) != 0;
    }

    public AlertState getTarget() {
        AlertState s = target;
        return s == null ? AlertState.getDefaultInstance() : s;
    }

    public boolean hasFlag() {
        return (bitField0 & 4) != 0;
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean hasName() {
        return (bitField0 & 8) != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        // Sets presence bit 8, which hasName reports.
        bitField0 |= 8;
        name = value;
    }

    // Dispatches on the operation ordinal.
    @Override
    public final Object dynamicMethod(int method) {
        // Ordinal 1 returns byte 1, 3 field info, 4 a new SgtmItem, 5 a ConfigBuilderB on the
        // default instance and 6 the default instance. Any other ordinal throws a
        // NullPointerException through throw null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigBuilderB(DEFAULT_INSTANCE);
                }
                return new SgtmItem();
            }
            Object[] newObjects = new Object[]{"", "", "", "", ""};
            return new MessageFieldInfo(DEFAULT_INSTANCE, "", newObjects);
        }
        return (byte) 1;
    }
}
