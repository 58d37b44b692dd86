// Stand-in for the Moshi JSON string escape table, renamed (outside code).
package json;

public final class JsonEscapes {
    /** For each ASCII character, its JSON escape, or null when it is written as it is. */
    public static final String[] REPLACEMENT_CHARS = new String[128];

    static {
        for (int c = 0; c < 0x20; c++) {
            REPLACEMENT_CHARS[c] = String.format("\\u%04x", c);
        }
        REPLACEMENT_CHARS['"'] = "\\\"";
        REPLACEMENT_CHARS['\\'] = "\\\\";
        REPLACEMENT_CHARS['\t'] = "\\t";
        REPLACEMENT_CHARS['\b'] = "\\b";
        REPLACEMENT_CHARS['\n'] = "\\n";
        REPLACEMENT_CHARS['\r'] = "\\r";
        REPLACEMENT_CHARS['\f'] = "\\f";
    }

    private JsonEscapes() {
    }
}
