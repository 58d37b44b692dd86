// Stand-in for the Media3 DefaultAnalyticsCollector, obfuscated name (outside code): g is the
// player, d its period queue tracker; it keeps the load events it is told of.
package b2;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public a2.x_2 g;
    public final w.N_2 d = new w.N_2();
    public final List<Object[]> events = new ArrayList<>();

    /** A media-source event for a window and period. */
    public void l(Integer windowIndex, h2.y_2 mediaPeriodId, U6.LC event) {
        events.add(new Object[] {windowIndex, mediaPeriodId, event});
    }
}
