// Stand-in for the Google Mobile Ads runtime singleton (outside code).
package adruntime;

import admenu.LinkOpener;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final LinkOpener linkOpener = new LinkOpener();

    private AdRuntime() {
    }
}
