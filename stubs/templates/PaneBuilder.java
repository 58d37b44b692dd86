// Stand-in for the car app library's PaneTemplate.Builder (outside code).
package templates;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.PaneTemplate;

import java.util.ArrayList;

/**
 * Rows are an ItemList; the library's builder takes a Pane.
 */
public class PaneBuilder {
    public CarText title;
    public Action headerAction;
    public ItemList rows;
    public final ArrayList<Action> actions = new ArrayList<>();

    public PaneTemplate build() {
        if (rows == null) {
            throw new IllegalStateException("A pane must have rows");
        }
        return new PaneTemplate(title, headerAction, rows, actions);
    }
}
