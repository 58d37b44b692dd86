// Stand-in for Play Billing ProductDetails.PricingPhases, obfuscated name (outside code): a = the
// phase list. The same name also serves the CameraX Quirks: quirks holds them, d/b/c look them up.
package F;

import java.util.ArrayList;
import java.util.List;

public class s0_2 {
    public ArrayList a;
    public final List<Object> quirks = new ArrayList<>();

    /** getAll: the quirks of the given type, in order. */
    public List<Object> d(Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }

    /** contains */
    public boolean b(Class<?> type) {
        return c(type) != null;
    }

    /** get: the first quirk of the given type, or null. */
    public Object c(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
