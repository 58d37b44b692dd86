// Stand-in for the Mobile Ads GMSG handler interface, renamed (outside code).
package app.ads;

import java.util.Map;

public interface ValueListener {
    void onEvent(Object owner, Map params);
}
