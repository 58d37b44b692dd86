// Stand-in for a Measurement proto enum mapping, renamed (outside code): raw values count from 0,
// enum numbers from 1, and 0 means unknown.
package app.layer;

public final class LayerBuilder {
    private LayerBuilder() {
    }

    public static int fromRaw(int raw) {
        return raw >= 0 ? raw + 1 : 0;
    }

    public static int toRaw(int value) {
        return value - 1;
    }

    /** The name of an enum state, as library messages print it. */
    public static String nameOf(Object value) {
        return String.valueOf(value);
    }
}
