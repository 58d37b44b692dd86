// Stand-in for the Mobile Ads flag value registry, renamed (outside code): a flag reads its
// default unless a value was put for it.
package app.adrequest;

import java.util.HashMap;

import app.ads.Flag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Store store = new Store();

    public static final class Store {
        private final HashMap<String, Object> overrides = new HashMap<>();

        public Object get(Flag flag) {
            return overrides.containsKey(flag.key) ? overrides.get(flag.key) : flag.defaultValue;
        }

        public void put(Flag flag, Object value) {
            overrides.put(flag.key, value);
        }
    }
}
