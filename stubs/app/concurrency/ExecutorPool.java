// Stand-in for a Kotlin collections helper under another renamed package (outside code);
// lists.ListUtils does the work.
package app.concurrency;

import java.util.List;

public final class ExecutorPool {
    private ExecutorPool() {
    }

    /** The element n places from the end: get(1, list) is the last element. */
    public static Object get(int n, List list) {
        return lists.ListUtils.elementFromEnd(n, list);
    }
}
