// Stand-in for the CameraX camera2 RequestMonitor, obfuscated name (outside code): b_4 holds the
// futures of the requests still in flight.
package A;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<Object> b_4 = new ArrayList<>();
}
