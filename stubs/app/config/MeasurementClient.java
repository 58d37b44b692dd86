// Stand-in for the Measurement client (zzed), renamed (outside code): it keeps user properties,
// default parameters, logged events and ad exposures in memory; there is no measurement service.
package app.config;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementClient extends AppMeasurementService {
    public String appInstanceId;
    public final HashMap<String, Object> userProperties = new HashMap<>();
    public final ArrayList<Bundle> conditionalUserProperties = new ArrayList<>();
    public final ArrayList<Object[]> loggedEvents = new ArrayList<>();
    public final HashMap<String, Long> adExposures = new HashMap<>();
    public Bundle defaultParams = new Bundle();
    public long sessionId;

    /** Runs the task on the caller's thread. */
    public void submit(Runnable task) {
        task.run();
    }

    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            String name = entry.getKey();
            if ((includeInternal || !name.startsWith("_")) && (prefix == null || prefix.isEmpty() || name.startsWith(prefix))) {
                result.put(name, entry.getValue());
            }
        }
        return result;
    }

    public int getMaxUserProperties(String origin) {
        return 25;
    }

    public List getConditionalUserProperties(String name, String prefix) {
        return new ArrayList<>(conditionalUserProperties);
    }

    public long getSessionId() {
        return sessionId;
    }
}
