// Stand-in for AndroidX AccessibilityViewCommand, renamed (outside code).
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
