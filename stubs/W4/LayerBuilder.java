// Stand-in for a string-building helper, obfuscated package (outside code).
package W4;

public final class LayerBuilder {
    private LayerBuilder() {
    }

    /** Appends the number and the suffix to the builder and returns the whole text. */
    public static String buildName(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
