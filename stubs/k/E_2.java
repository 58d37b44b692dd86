// Stand-in for the AppCompat ToolbarActionBar, obfuscated name (outside code): b is the window
// callback, q() the menu.
package k;

import android.view.Menu;

public class E_2 {
    public t_2 b;
    public Menu menu;

    public Menu q() {
        return menu;
    }
}
