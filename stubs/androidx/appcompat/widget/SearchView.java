// Stand-in for the AppCompat SearchView (outside code): q(position) fills the query from the
// chosen suggestion, here just the suggestion position as remembered.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public int selectedSuggestion = -1;

    public SearchView(Context context) {
        super(context);
    }

    public void q(int position) {
        selectedSuggestion = position;
    }
}
