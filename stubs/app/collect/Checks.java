// Stand-in for Guava's argument checks and Iterables.getOnlyElement under a renamed package
// (outside code).
package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Checks {
    private Checks() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static Object getOnlyElement(Iterable iterable) {
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        Object first = it.next();
        if (it.hasNext()) {
            // Guava's message also lists the elements it found.
            throw new IllegalArgumentException("expected one element");
        }
        return first;
    }
}
