// Stand-in for the AppCompat ToolbarWidgetWrapper, renamed (outside code).
package panels;

import android.widget.Toolbar;

public class DecorToolbar {
    public Toolbar toolbar;
}
