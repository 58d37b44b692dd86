// Stand-in for the Kotlin stdlib's internal ListBuilder as bundled (R8-renamed members), outside code.
// The real kotlin.collections.builders.ListBuilder is internal and has none of these members.
package builders;

import java.util.ArrayList;

public final class ListBuilder<E> extends ArrayList<E> {
    /** the shared empty, read-only list */
    public static final ListBuilder<Object> d = new ListBuilder<>();

    static {
        d.c = true;
    }

    /** length */
    public int b;
    /** isReadOnly */
    public boolean c;

    /** checkIsMutable */
    public void j() {
        if (c) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(E e) {
        j();
        b++;
        return super.add(e);
    }
}
