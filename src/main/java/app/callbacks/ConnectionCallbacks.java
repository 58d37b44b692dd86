/*
 * Callback that only writes debug log lines when the connection is made or suspended and changes
 * no state.
 */
package app.callbacks;

import android.os.Bundle;

import app.helpers.NavigationUtils;

public final class ConnectionCallbacks implements F6.m {
    public final void h2(Bundle bundle) {
        NavigationUtils.logDebug("onConnected");
    }

    public final void x(int i) {
        NavigationUtils.logDebug("onConnectionSuspended");
    }
}
