// Stand-in for the phenotype content-provider query of Google Measurement, renamed (outside
// code): it reads the loader's key/value rows.
package app.config;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigQuery {
    public final ContentConfigLoader loader;

    public ConfigQuery(ContentConfigLoader loader) {
        this.loader = loader;
    }

    public Object query() {
        Cursor cursor = loader.resolver.query(loader.uri, ContentConfigLoader.COLUMNS, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            Map<String, String> values = new HashMap<>();
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            cursor.close();
        }
    }
}
