// Stand-in for a library enum-ordinal mapping under a renamed name (outside code).
package app.camera;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static int ordinal(Enum<?> state) {
        return state.ordinal();
    }
}
