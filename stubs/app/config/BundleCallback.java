// Stand-in for the Measurement IBundleReceiver interface, renamed (outside code).
package app.config;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle bundle);
}
