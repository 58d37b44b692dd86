// Stand-in for the AppCompat window callback wrapper, obfuscated name (outside code).
package k;

import android.view.Menu;
import android.view.View;

public interface t_2 {
    boolean onCreatePanelMenu(int featureId, Menu menu);

    boolean onPreparePanel(int featureId, View view, Menu menu);
}
