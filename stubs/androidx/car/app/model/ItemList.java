// Stand-in for the car app library's ItemList (outside code).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList {
    private final List<Object> items;
    private final Object onSelectedDelegate;

    public ItemList(List<Object> items, Object onSelectedDelegate) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.onSelectedDelegate = onSelectedDelegate;
    }

    public List<Object> getItems() {
        return items;
    }

    public Object getOnSelectedDelegate() {
        return onSelectedDelegate;
    }
}
