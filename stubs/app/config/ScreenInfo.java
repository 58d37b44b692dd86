// Stand-in for the Measurement screen description, renamed (outside code).
package app.config;

import android.app.Activity;

public class ScreenInfo {
    public final String className;

    private ScreenInfo(String className) {
        this.className = className;
    }

    public static ScreenInfo from(Activity activity) {
        return new ScreenInfo(activity == null ? null : activity.getClass().getCanonicalName());
    }
}
