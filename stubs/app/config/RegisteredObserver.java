// Stand-in for the phenotype content observer of Google Measurement, renamed (outside code): a
// change drops the cached config and tells the loader's listeners.
package app.config;

import android.database.ContentObserver;

import java.util.ArrayList;

public class RegisteredObserver extends ContentObserver {
    public final ContentConfigLoader loader;

    public RegisteredObserver(ContentConfigLoader loader) {
        super(null);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        synchronized (loader.lock) {
            loader.config = null;
            if (loader.changeCallback != null) {
                loader.changeCallback.run();
            }
        }
        ArrayList<Runnable> listeners;
        synchronized (loader) {
            listeners = new ArrayList<>(loader.listeners);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
