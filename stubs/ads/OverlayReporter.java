// Stand-in for a Mobile Ads internal overlay reporter, renamed (outside code): keeps the reports it is given.
package ads;

import java.util.ArrayList;
import java.util.HashMap;

public class OverlayReporter {
    public String overlayId;
    public String pendingId;
    public boolean isShowing;
    public final ArrayList<String> reported = new ArrayList<>();

    public void report(HashMap params, String event) {
        reported.add(event);
    }
}
