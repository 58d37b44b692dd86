package recording;

import java.util.ArrayList;

/**
 * Result of a list loaded off the main thread: the loaded items, or a failure without details.
 */
public interface ListLoadCallback {
    void onLoaded(ArrayList<?> items);

    void onFailed();
}
