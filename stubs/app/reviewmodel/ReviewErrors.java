// Stand-in for the Play Core review error codes under a renamed package (outside code): the
// message and the constant name of each code.
package app.reviewmodel;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap MESSAGES = new HashMap();
    public static final HashMap NAMES = new HashMap();

    static {
        MESSAGES.put(-1, "Play Store not found.");
        MESSAGES.put(-2, "Invalid review request.");
        MESSAGES.put(-100, "Internal error.");
        NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
        NAMES.put(-2, "INVALID_REQUEST");
        NAMES.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrors() {
    }
}
