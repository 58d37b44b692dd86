// Stand-in for the Media3 OverlayEffect, obfuscated name (outside code): it keeps its overlays.
package Z1;

import java.util.ArrayList;
import java.util.List;

public class P_2 implements S1.l_2 {
    public final List<Object> a;

    public P_2(List<?> overlays) {
        this.a = new ArrayList<>(overlays);
    }
}
