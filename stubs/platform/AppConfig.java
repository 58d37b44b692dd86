// Stand-in for the Media3 Util.SDK_INT constant under another renamed name (outside code); the
// value lives in common.AppConfig.
package platform;

public final class AppConfig {
    public static final int apiLevel = common.AppConfig.apiLevel;

    private AppConfig() {
    }
}
