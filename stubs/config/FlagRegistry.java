// Stand-in for the Mobile Ads flag value reader under another renamed package (outside code): a
// key reads its default unless a value was put for it.
package config;

import java.util.HashMap;

import app.ads.FlagKey;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Source source = new Source();

    public static final class Source {
        private final HashMap<String, Object> values = new HashMap<>();

        public Object read(FlagKey key) {
            return values.containsKey(key.key) ? values.get(key.key) : key.defaultValue;
        }

        public void put(FlagKey key, Object value) {
            values.put(key.key, value);
        }
    }
}
