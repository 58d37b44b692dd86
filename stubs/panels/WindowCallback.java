// Stand-in for the AppCompat window callback wrapper, renamed (outside code): passes on to the wrapped Window.Callback.
package panels;

import android.view.Menu;
import android.view.View;
import android.view.Window;

public class WindowCallback {
    public final Window.Callback wrapped;

    public WindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    public void onPanelClosed(int featureId, Menu menu) {
        if (wrapped != null) {
            wrapped.onPanelClosed(featureId, menu);
        }
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped != null && wrapped.onPreparePanel(featureId, view, menu);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped != null && wrapped.onMenuOpened(featureId, menu);
    }
}
