/*
 * Receives a loaded item list and, separately, a signal that loading ended.
 */
package app.callbacks;

import java.util.ArrayList;

public interface ListResultCallback {
    void onItemsLoaded(ArrayList list);

    void onFinished();
}
