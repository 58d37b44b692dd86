// Stand-in for the CameraX Quirks list, renamed (outside code): it keeps the quirks it was given.
package camera;

import java.util.ArrayList;
import java.util.List;

public class QuirkSet {
    private final List<Object> quirks;

    public QuirkSet(List<Object> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk that is an instance of the class, or null. */
    public Object c(Class type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    /** Every quirk that is an instance of the class. */
    public ArrayList getAll(Class type) {
        ArrayList<Object> result = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                result.add(quirk);
            }
        }
        return result;
    }
}
