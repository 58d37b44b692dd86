// Stand-in for the same Kotlin collections helper as lists.ListUtils, obfuscated name (outside
// code): e(n, list) is the element n places from the end.
package o;

import java.util.List;

public final class d_2 {
    private d_2() {
    }

    public static Object e(int n, List list) {
        return lists.ListUtils.elementFromEnd(n, list);
    }
}
