// Stand-in for the Facebook SDK remote-config feature (outside code).
package remoteconfig;

public final class RemoteConfig {
    public static final RemoteConfig instance = new RemoteConfig();
    public static volatile boolean enabled;
}
