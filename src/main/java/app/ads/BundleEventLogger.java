/*
 * Records event outcomes into a Bundle as severity codes keyed by event: info stores 1, warning 2
 * and error 3. A later call for the same key overwrites the earlier code.
 */
package app.ads;

import android.os.Bundle;

public final class BundleEventLogger implements EventLogger {
    public final Bundle bundle = new Bundle();

    @Override
    public final synchronized void logError(String key, String message) {
        // The message is not stored; only the code is kept under the key.
        this.bundle.putInt(key, 3);
    }

    @Override
    public final synchronized void logInfo(String key) {
        this.bundle.putInt(key, 1);
    }

    @Override
    public final synchronized void logWarning(String key) {
        this.bundle.putInt(key, 2);
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStart(String key) {
    }
}
