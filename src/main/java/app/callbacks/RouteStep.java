/*
 * Holds one step of a parsed route and chooses a roundabout icon for it. isRoundabout normalises a
 * maneuver string. getRoundaboutIcon, reached directly or through resolveIcon, returns the
 * caller's default for any maneuver that is not a roundabout. Otherwise it reads the exit number
 * from the instruction text with EXIT_PATTERN.
 */
package app.callbacks;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouteStep {
    /**
     * Captures a one- or two-digit ordinal followed by spaces or a non-breaking space and "exit".
     * For example, "take the 3rd exit" captures "3", and a leading zero such as "0th" never
     * matches.
     */
    public static final Pattern EXIT_PATTERN = Pattern.compile("\\b([1-9][0-9]?)(?:st|nd|rd|th)[\\s\\u00A0]+exit\\b", Pattern.CASE_INSENSITIVE);

    public double latitude;
    public double longitude;
    public double distance;
    public int count;
    public String instruction;
    public String type;
    public double heading;
    public int index;
    // The names the route parser writes and the HUD screens read.
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
    public int distanceMeters;
    public int durationSeconds;
    public int duration;
    public String maneuver;

    public static boolean isRoundabout(String str) {
        if (str == null) return false;
        // Locale.US keeps lowercasing the same on every device locale, and trim lets " Rotary "
        // match.
        String lower = str.toLowerCase(java.util.Locale.US).trim();
        return lower.equals("roundabout") || lower.equals("roundabout-left") || lower.equals("roundabout-right") || lower.equals("rotary");
    }

    public static int resolveIcon(RouteStep step, String maneuverType, int defaultRes) {
        return getRoundaboutIcon(step, maneuverType, defaultRes);
    }

    // Picks the icon for the exit number named in the instruction; exits above 5 get the generic icon.
    public static int getRoundaboutIcon(RouteStep step, String maneuverType, int defaultRes) {
        if (!isRoundabout(maneuverType)) return defaultRes;
        // A roundabout maneuver with no step gets the same icon as an unrecognised exit.
        if (step == null) return 2131231176;
        // Stays 0 when no exit number is found, which falls through to the default icon.
        int exitIdx = 0;
        if (step.instruction != null) {
            String instrLower = step.instruction.toLowerCase(java.util.Locale.US);
            // The text is parsed only when step.type or the instruction itself also names a
            // roundabout or rotary.
            if (isRoundabout(step.type) || instrLower.contains("roundabout") || instrLower.contains("rotary")) {
                Matcher matcher = EXIT_PATTERN.matcher(instrLower);
                // group(1) has at most two digits, so parseInt cannot overflow. For example, "12th
                // exit" gives 12, which takes the default branch.
                if (matcher.find()) exitIdx = Integer.parseInt(matcher.group(1));
            }
        }
        switch (exitIdx) {
            case 1: return 2131231347;
            case 2: return 2131231348;
            case 3: return 2131231349;
            case 4: return 2131231350;
            case 5: return 2131231351;
            default: return 2131231176;
        }
    }
}
