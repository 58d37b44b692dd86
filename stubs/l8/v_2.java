// Stand-in for the Guava Lists, obfuscated name (outside code).
package l8;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class v_2 {
    private v_2() {
    }

    /** transform */
    public static List<Object> z(List<?> from, Function<Object, Object> function) {
        ArrayList<Object> out = new ArrayList<>(from.size());
        for (Object item : from) {
            out.add(function.apply(item));
        }
        return out;
    }
}
