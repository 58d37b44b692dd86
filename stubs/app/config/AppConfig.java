// Stand-in for the Media3 Util.SDK_INT constant under another renamed name (outside code); the
// value lives in common.AppConfig.
package app.config;

public final class AppConfig {
    public static final int sdkVersion = common.AppConfig.apiLevel;

    private AppConfig() {
    }
}
