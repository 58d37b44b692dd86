/*
 * Message holding a count, a key string, a list of SgtmItem entries, a nested AlertState and
 * several boolean flags. bitField0 records presence: bit 1 for count, 2 for key, 8 for nested and
 * 0x40 for flag L. A static initializer creates and registers the default instance, which
 * newBuilder and dynamicMethod reuse. Item writes copy the list first when it is not mutable.
 */
package app.config;

import java.util.List;

public final class SgtmConfig extends LiteMessage {
    private static final SgtmConfig DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 count, 2 key, 8 nested, 0x40 flag L.
     */
    private int bitField0;
    private int count;
    private String key_ = "";
    private FlagList items;
    private AlertState nested;
    private boolean enabled;
    private boolean flagI;
    private boolean flagJ;
    private boolean flagK;

    static {
        SgtmConfig instance = new SgtmConfig();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(SgtmConfig.class, instance);
    }

    public SgtmConfig() {
        items = UnknownFieldSets.EMPTY;
    }

    public static SgtmConfigBuilder newBuilder() {
        // The cast throws ClassCastException if createBuilder returns anything other than a
        // SgtmConfigBuilder.
        return (SgtmConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public boolean hasCount() {
        return (bitField0 & 1) != 0;
    }

    public int getCount() {
        return count;
    }

    public String getKey() {
        return key_;
    }

    public void setKey(String value) {
        // Marks the key as present. The value itself is stored unchecked, so a null is kept as is.
        bitField0 |= 2;
        key_ = value;
    }

    public List getItemsList() {
        // Returns the backing list itself, so callers see later writes made through setItem.
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public SgtmItem getItem(int index) {
        return (SgtmItem) items.get(index);
    }

    public void setItem(int index, SgtmItem value) {
        FlagList list = items;
        // Copy the list before writing if it is not mutable.
        if (!((AbstractFlagList) list).isMutable) {
            int size = list.size();
            // Copies at twice the current size, for example capacity 6 for 3 items. This requires
            // items to be an AbstractFlagList, or the cast above throws ClassCastException.
            items = list.mutableCopyWith(size + size);
        }
        items.set(index, value);
    }

    public boolean hasNested() {
        return (bitField0 & 8) != 0;
    }

    public AlertState getNested() {
        AlertState state = nested;
        // An unset nested field reads as the AlertState default instance instead of null.
        return state == null ? AlertState.getDefaultInstance() : state;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getFlagI() {
        return flagI;
    }

    public boolean getFlagJ() {
        return flagJ;
    }

    public boolean hasFlagL() {
        return (bitField0 & 0x40) != 0;
    }

    // Dispatches on the operation ordinal.
    @Override
    public final Object dynamicMethod(int method) {
        // Ordinals map as follows: 1 returns byte 1, 3 returns field info listing SgtmItem as the
        // element type, 4 a new instance, 5 a new SgtmConfigBuilder and 6 the default instance.
        // Any other ordinal, including 2, throws a NullPointerException through throw null.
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
                    return new SgtmConfigBuilder(DEFAULT_INSTANCE);
                }
                return new SgtmConfig();
            }
            Object[] objects = {"", "", "", "", SgtmItem.class, "", "", "", "", ""};
            return new MessageFieldInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
