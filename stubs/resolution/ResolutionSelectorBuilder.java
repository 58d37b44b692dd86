// Stand-in for the CameraX ResolutionStrategy (a bound size) under a renamed package (outside
// code).
package resolution;

import android.util.Size;

public class ResolutionSelectorBuilder {
    public final Size boundSize;

    public ResolutionSelectorBuilder(Size boundSize) {
        this.boundSize = boundSize;
    }
}
