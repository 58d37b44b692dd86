// Stand-in for the Mobile Ads JS engine callback interface, renamed (outside code).
package app.ads;

import org.json.JSONObject;

public interface JsonCallback {
    void handleJson(JSONObject json);

    void handleError(String message);
}
