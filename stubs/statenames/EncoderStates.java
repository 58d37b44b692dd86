// Stand-in for the CameraX EncoderImpl internal state names under a renamed package (outside code).
package statenames;

import enums.EnumOrdinals;

public final class EncoderStates {
    private static final String[] NAMES = {"CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START",
            "PENDING_START_PAUSED", "PENDING_RELEASE", "ERROR", "RELEASED"};

    private EncoderStates() {
    }

    public static String nameOf(Object state) {
        int i = EnumOrdinals.ordinal(state);
        return i >= 0 && i < NAMES.length ? NAMES[i] : "null";
    }
}
