/*
 * Counts content changes by incrementing the shared BooleanFlag generation counter each time
 * onChange is delivered through the given handler.
 */
package app.config;

import android.database.ContentObserver;
import android.os.Handler;

public final class ConfigChangeObserver extends ContentObserver {
    public ConfigChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        BooleanFlag.generation.incrementAndGet();
    }
}
