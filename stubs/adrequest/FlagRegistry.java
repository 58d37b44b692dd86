// Stand-in for the Mobile Ads flag value registry under another name (outside code); it shares
// app.adrequest.FlagRegistry's store.
package adrequest;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final app.adrequest.FlagRegistry.Store values = app.adrequest.FlagRegistry.instance.store;
}
