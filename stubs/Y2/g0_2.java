// Stand-in for the Media3 VideoGraph.Factory, obfuscated name (outside code).
package Y2;

import android.content.Context;

import java.util.List;

public interface g0_2 {
    h0_2 d(Context context, S1.i_2 outputColorInfo, S1.k_2 debugViewProvider, l0_2 listener,
           Z1.c0_2 listenerExecutor, List<S1.l_2> compositionEffects, long initialTimestampOffsetUs,
           boolean renderFramesAutomatically);
}
