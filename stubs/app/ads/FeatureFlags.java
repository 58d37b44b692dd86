// Stand-in for the Mobile Ads static feature flags, renamed (outside code).
package app.ads;

public final class FeatureFlags {
    /** Whether debug logging is on (off). */
    public static final FlagsHolder.Value debugLogging = new FlagsHolder.Value(Boolean.FALSE);

    private FeatureFlags() {
    }
}
