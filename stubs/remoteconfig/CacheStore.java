// Stand-in for the Facebook SDK remote-config cache (outside code).
package remoteconfig;

public final class CacheStore {
    private static final java.util.Map<String, Object> ENTRIES = new java.util.concurrent.ConcurrentHashMap<>();

    public static java.util.Map<String, Object> entries() {
        return ENTRIES;
    }
}
