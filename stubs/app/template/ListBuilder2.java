// Stand-in for the car app library's ItemList.Builder (outside code).
package app.template;

import androidx.car.app.model.ItemList;

import java.util.ArrayList;

public class ListBuilder2 {
    public final ArrayList<Object> items = new ArrayList<>();
    public Object onSelectedDelegate;

    public ItemList build() {
        return new ItemList(items, onSelectedDelegate);
    }
}
