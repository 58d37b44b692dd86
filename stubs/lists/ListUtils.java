// Stand-in for a Kotlin collections helper under a renamed package (outside code).
package lists;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The element n places from the end: elementFromEnd(1, list) is the last element. */
    public static Object elementFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }

    /** toList: a copy of the list. */
    public static List toList(List list) {
        return new java.util.ArrayList(list);
    }
}
