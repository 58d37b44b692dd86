// Stand-in for a protobuf-lite message text helper, renamed (outside code).
package app.text;

public final class MessageText {
    private MessageText() {
    }

    /** prefix + number + suffix. */
    public static String surround(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
