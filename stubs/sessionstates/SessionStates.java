// Stand-in for the CameraX VideoEncoderSession state names under a renamed package (outside code).
package sessionstates;

import enums.EnumOrdinals;

public final class SessionStates {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    private SessionStates() {
    }

    public static String nameOf(Object state) {
        int i = EnumOrdinals.ordinal(state);
        return i >= 0 && i < NAMES.length ? NAMES[i] : "null";
    }
}
