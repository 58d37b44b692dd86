package app.text;

/**
 * String joins for labels, file and folder names.
 */
public class StringFormatter {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String join(int value, String unit) {
        return value + unit;
    }

    /** The value followed by its unit, for example withUnit(50, " km/h") gives "50 km/h". */
    public static String withUnit(int value, String unit) {
        return value + unit;
    }
}
