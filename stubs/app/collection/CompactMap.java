// Stand-in for AndroidX ArrayMap, renamed (outside code).
package app.collection;

import java.util.LinkedHashMap;

public class CompactMap extends LinkedHashMap<Object, Object> {
    public CompactMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
