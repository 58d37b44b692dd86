// Stand-in for the Mobile Ads flag value registry, renamed (outside code): a flag reads its
// default unless a value was put for it. The same registry as app.adrequest.FlagRegistry and
// adflags.FlagRegistry: all three share one store.
package adrequest;

import app.ads.Flag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Values values = new Values();

    public static final class Values {
        private final app.adrequest.FlagRegistry.Store store = app.adrequest.FlagRegistry.instance.store;

        public Object get(Flag flag) {
            return store.get(flag);
        }

        public void put(Flag flag, Object value) {
            store.put(flag, value);
        }
    }
}
