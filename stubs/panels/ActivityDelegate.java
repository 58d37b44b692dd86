// Stand-in for the AppCompat activity delegate's panel part, renamed (outside code).
package panels;

import android.view.Window;

public class ActivityDelegate {
    public Window window;

    public void closePanel(menus.MenuModel menu) {
        if (window != null && window.getCallback() != null) {
            window.getCallback().onPanelClosed(108, menu);
        }
    }
}
