// Stand-in for the car app library's RowListConstraints (outside code).
package app.constraints;

import java.util.List;

public class ListConstraints {
    public static final ListConstraints DEFAULT = new ListConstraints(6, false);

    public final int maxRows;
    public final boolean allowSelectable;

    public ListConstraints(int maxRows, boolean allowSelectable) {
        this.maxRows = maxRows;
        this.allowSelectable = allowSelectable;
    }

    /** The host shows at most maxRows rows; the stand-in accepts any length, as the host trims. */
    public void validate(List<?> items) {
        if (items == null) {
            throw new NullPointerException("items");
        }
    }
}
