// Stand-in for Guava ImmutableRangeSet.Builder under a renamed package (outside code).
package app.collect;

import java.util.ArrayList;

public class RangeListBuilder {
    public final ArrayList ranges = new ArrayList();
}
