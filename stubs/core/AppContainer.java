// Stand-in for the Mobile Ads service container under another renamed package (outside code).
package core;

import app.ads.GlobalConfig;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public final GlobalConfig globalConfig = new GlobalConfig();
    /** The ads clock (elapsedRealtime is read through SystemClock). */
    public final Object clock = new Object();
    public final Hub hub = new Hub();

    /** The signal services hub; holder keeps the session sequence. */
    public static final class Hub {
        public final Holder holder = new Holder();
    }

    public static final class Holder {
        public final app.ads.CameraAlert alert = new app.ads.CameraAlert();
    }
}
