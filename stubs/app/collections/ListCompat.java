// Stand-in for the Kotlin stdlib's MutableList.removeFirst() helper under another name (outside code).
package app.collections;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListCompat {
    private ListCompat() {
    }

    public static <T> T removeFirst(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(0);
    }
}
