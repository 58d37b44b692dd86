// Stand-in for a string-building helper, obfuscated package (outside code).
package C1;

public final class CameraMath {
    private CameraMath() {
    }

    /** Appends the number and its unit to the builder and returns the whole text. */
    public static String formatWithUnit(int value, String unit, StringBuilder builder) {
        builder.append(value);
        builder.append(unit);
        return builder.toString();
    }
}
