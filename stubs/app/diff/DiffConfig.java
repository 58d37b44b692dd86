// Stand-in for RecyclerView AsyncListDiffer (its config and item callback) under a renamed
// package (outside code).
package app.diff;

public class DiffConfig {
    public Detector detector;

    public DiffConfig(DiffCallback callback) {
        this.detector = new Detector(callback);
    }

    /** AsyncDifferConfig: the item callback. */
    public static class Detector {
        public final Object callback;

        public Detector(Object callback) {
            this.callback = callback;
        }
    }
}
