// Stand-in for the Guava Ordering used by track selection, renamed (outside code).
package app.ads;

import java.util.Comparator;

public abstract class ValueOrdering implements Comparator<Object> {
}
