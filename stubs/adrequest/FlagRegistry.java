// Stand-in for the Mobile Ads flag value registry, renamed (outside code): a flag reads its
// default unless a value was put for it.
package adrequest;

import java.util.HashMap;

import app.ads.Flag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Values values = new Values();

    public static final class Values {
        private final HashMap<String, Object> overrides = new HashMap<>();

        public Object get(Flag flag) {
            return overrides.containsKey(flag.key) ? overrides.get(flag.key) : flag.defaultValue;
        }

        public void put(Flag flag, Object value) {
            overrides.put(flag.key, value);
        }
    }
}
