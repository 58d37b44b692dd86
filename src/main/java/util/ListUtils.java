package util;

import java.util.List;

/**
 * ListAccess under the name the follow-camera task imports.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object fromEnd(int position, List list) {
        return ListAccess.fromEnd(position, list);
    }
}
