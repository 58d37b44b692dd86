// Stand-in for the Mobile Ads flag value registry under another name (outside code); it shares app.adrequest.FlagRegistry's store.
package adflags;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final app.adrequest.FlagRegistry.Store flags = app.adrequest.FlagRegistry.instance.store;
}
