// Stand-in for the Facebook SDK ModelManager (outside code): no models are fetched.
package model;

public final class ModelManager {
    public static final ModelManager instance = new ModelManager();

    public org.json.JSONObject fetchModels() {
        return null;
    }

    public void addModels(org.json.JSONObject models) {
    }

    public void enableFeatures() {
    }

    /** predict: no model is downloaded, so there is no prediction. */
    public static String[] predict(int task, float[][] denseFeatures, String[] textFeatures) {
        return null;
    }
}
