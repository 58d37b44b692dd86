// Stand-in for the car app library's PaneTemplate (outside code).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaneTemplate implements templates.Template {
    private final CarText title;
    private final Action headerAction;
    private final ItemList rows;
    private final List<Action> actions;

    /**
     * The library keeps rows and actions inside a Pane, but this stub holds them directly.
     */
    public PaneTemplate(CarText title, Action headerAction, ItemList rows, List<Action> actions) {
        this.title = title;
        this.headerAction = headerAction;
        this.rows = rows;
        this.actions = Collections.unmodifiableList(new ArrayList<>(actions));
    }

    public CarText getTitle() {
        return title;
    }

    public Action getHeaderAction() {
        return headerAction;
    }

    public ItemList getRows() {
        return rows;
    }

    public List<Action> getActions() {
        return actions;
    }
}
