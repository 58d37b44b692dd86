// Stand-in for the Google Maps MapView's created delegate, obfuscated name (outside code): the
// map view's own lifecycle, which it passes on to its map. No renderer runs, so it only records
// the lifecycle state and the state bundle.
package P6;

import android.os.Bundle;

public class c_2 {
    public static final int DESTROYED = 0;
    public static final int CREATED = 1;
    public static final int STARTED = 4;
    public static final int RESUMED = 5;

    public int state = DESTROYED;
    public final Bundle savedState = new Bundle();

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) savedState.putAll(savedInstanceState);
        state = CREATED;
    }

    public void onStart() {
        state = STARTED;
    }

    public void onResume() {
        state = RESUMED;
    }

    public void onPause() {
        state = STARTED;
    }

    public void onStop() {
        state = CREATED;
    }

    public void onDestroy() {
        state = DESTROYED;
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putAll(savedState);
    }
}
