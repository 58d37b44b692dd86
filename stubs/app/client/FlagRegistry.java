// Stand-in for the Mobile Ads flag registry, renamed (outside code): the lists of every flag made
// and of the experiment-id flags.
package app.client;

import java.util.ArrayList;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public final ArrayList allFlags = new ArrayList();
        public final ArrayList experimentIdFlags = new ArrayList();
    }
}
