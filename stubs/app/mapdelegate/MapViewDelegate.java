// Stand-in for the Google Maps deferred lifecycle helper under a renamed package (outside code);
// lifecycle is the created delegate (P6.a_2's a under this name).
package app.mapdelegate;

import android.os.Bundle;

public class MapViewDelegate extends P6.a_2 {
    public MapLifecycle lifecycle;

    @Override
    public void setDelegate(P6.c_2 delegate) {
        lifecycle = (MapLifecycle) delegate;
        super.setDelegate(delegate);
    }

    public void runWhenCreated(Bundle savedInstanceState, MapInitTask step) {
        d(savedInstanceState, step);
    }

    public void trimPending(int state) {
        c(state);
    }
}
