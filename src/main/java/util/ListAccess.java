package util;

import java.util.List;

/**
 * Element access counted from the end of a list: fromEnd(1, list) is the last element.
 */
public final class ListAccess {
    public static Object fromEnd(int position, List list) {
        return list.get(list.size() - position);
    }
}
