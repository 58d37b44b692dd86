// Stand-in for the Facebook SDK suggested-events prediction store under a renamed name (outside
// code): keeps the label predicted for each path.
package features;

import java.util.HashMap;

public final class LabelStore {
    public static final HashMap<String, String> predictions = new HashMap<>();

    private LabelStore() {
    }

    public static void storePrediction(String pathId, String label) {
        predictions.put(pathId, label);
    }
}
