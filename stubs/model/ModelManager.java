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
}
