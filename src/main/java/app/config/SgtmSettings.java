/*
 * Message storing level, mode and type as raw ints, with bitField0 bits 1, 2 and 4 marking mode,
 * level and type as set. Setters convert public values to raw form, and getters convert back.
 * Out-of-range raw values read as 1. Level conversion goes through LayerBuilder.fromRaw and toRaw.
 * Mode and type use an offset of one. dynamicMethod supplies the default instance, new instances,
 * ConfigBuilderC builders and field info that pairs each field with its verifier.
 */
package app.config;

import app.layer.LayerBuilder;

public final class SgtmSettings extends LiteMessage {
    private static final SgtmSettings DEFAULT_INSTANCE;
    private int bitField0;
    private int levelValue;
    private int modeValue;
    private int typeValue;

    static {
        SgtmSettings instance = new SgtmSettings();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(SgtmSettings.class, instance);
    }

    public SgtmSettings() {
    }

    public static ConfigBuilderC newBuilder() {
        return (ConfigBuilderC) DEFAULT_INSTANCE.createBuilder();
    }

    public static SgtmSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getLevel() {
        // A zero from fromRaw is reported as 1, so callers never see 0.
        int i = LayerBuilder.fromRaw(levelValue);
        return i == 0 ? 1 : i;
    }

    public void setLevel(int value) {
        // Stores the converted value, then marks level present with bit 2.
        levelValue = LayerBuilder.toRaw(value);
        bitField0 |= 2;
    }

    public int getMode() {
        int i = modeValue;
        // Maps raw 0 to 4 onto 1 to 5. Any other raw value yields 0, which then becomes 1. For
        // example, raw 2 gives 3, and raw 9 gives 1.
        int result;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        result = i != 4 ? 0 : 5;
                    } else {
                        result = 4;
                    }
                } else {
                    result = 3;
                }
            } else {
                result = 2;
            }
        } else {
            result = 1;
        }
        if (result != 0) {
            return result;
        }
        return 1;
    }

    public void setMode(int value) {
        // Stores value minus one with no range check. For example, setMode(3) stores 2, which
        // getMode turns back into 3. setMode(7) stores 6, which getMode reports as 1.
        modeValue = value - 1;
        bitField0 |= 1;
    }

    public int getType() {
        // Maps raw 0 to 5 onto 1 to 6. Anything else falls through to 0 and is reported as 1. For
        // example, raw 4 gives 5.
        int i = typeValue;
        int result;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            result = i != 5 ? 0 : 6;
                        } else {
                            result = 5;
                        }
                    } else {
                        result = 4;
                    }
                } else {
                    result = 3;
                }
            } else {
                result = 2;
            }
        } else {
            result = 1;
        }
        if (result != 0) {
            return result;
        }
        return 1;
    }

    public void setType(int value) {
        // Same offset as setMode. setType(6) stores 5, which reads back as 6, and bit 4 marks type
        // present.
        typeValue = value - 1;
        bitField0 |= 4;
    }

    // Dispatches on the operation ordinal.
    @Override
    public final Object dynamicMethod(int method) {
        // Ordinal 1 returns byte 1, 3 field info with the mode, level and type verifiers, 4 a new
        // SgtmSettings, 5 a ConfigBuilderC and 6 the default instance. Any other ordinal throws a
        // NullPointerException through throw null.
        int id = method - 1;
        if (id != 0) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigBuilderC(DEFAULT_INSTANCE);
                }
                return new SgtmSettings();
            }
            Object[] objects = {"", "", SettingsVerifiers.modeVerifier, "", SettingsVerifiers.levelVerifier, "", SettingsVerifiers.typeVerifier};
            return new MessageFieldInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
