// Stand-in for the protobuf-lite ExtensionRegistryLite default instance, renamed (outside code).
package app.config;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    private FlagRegistry() {
    }
}
