// Stand-in for the Mobile Ads service container under another renamed package (outside code).
package core;

import app.ads.GlobalConfig;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public final GlobalConfig globalConfig = new GlobalConfig();
}
