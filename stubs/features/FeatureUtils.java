// Stand-in for the Facebook SDK suggested-events feature extractor under a renamed name (outside
// code): without a downloaded model there are no dense features.
package features;

import org.json.JSONObject;

public final class FeatureUtils {
    private FeatureUtils() {
    }

    public static float[] extractFeatures(String appName, JSONObject viewTree) {
        return null;
    }

    public static String buildTextFeature(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase();
    }

    public static void processPrediction(String label, String buttonText, float[] dense) {
    }
}
