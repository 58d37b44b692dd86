package app.util;

/**
 * The helpers of app.math.CameraMath under the name some callers import.
 */
public class CameraMath extends app.math.CameraMath {

    /** The temperature with its unit, e.g. 21 and "°C" give "21°C". */
    public static String formatTemperature(int value, String unit, StringBuilder builder) {
        return appendIntAndBuild(value, unit, builder);
    }
}
