// Stand-in for the Media3 Transformer Effects, obfuscated name (outside code): audio processors
// and video effects as handed over.
package Y2;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public final List<Object> a;
    public final List<Object> b;

    public x_2(List<?> audioProcessors, List<?> videoEffects) {
        this.a = new ArrayList<>(audioProcessors);
        this.b = new ArrayList<>(videoEffects);
    }
}
