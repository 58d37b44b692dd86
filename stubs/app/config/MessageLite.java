// Stand-in for the protobuf-lite MessageLite / AbstractMessageLite, renamed (outside code).
package app.config;

import java.util.Collection;
import java.util.List;

public interface MessageLite {
    /** Appends every value to the list; a null value throws before anything after it is added. */
    static void addAll(Iterable values, List list) {
        if (values instanceof Collection && list instanceof java.util.ArrayList) {
            ((java.util.ArrayList) list).ensureCapacity(list.size() + ((Collection) values).size());
        }
        int start = list.size();
        for (Object value : values) {
            if (value == null) {
                for (int i = list.size() - 1; i >= start; i--) {
                    list.remove(i);
                }
                throw new NullPointerException("Element at index " + (list.size() - start) + " is null.");
            }
            list.add(value);
        }
    }
}
