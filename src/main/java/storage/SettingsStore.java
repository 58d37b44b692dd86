package storage;

import android.content.Context;

/** The settings store under this package's name; see app.prefs.SettingsStore. */
public class SettingsStore extends settings.SettingsStore {
    public SettingsStore(Context context, int kind) {
        super(context, kind);
    }
}
