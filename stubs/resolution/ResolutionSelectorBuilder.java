// Stand-in for the CameraX ResolutionStrategy (a bound size) under a renamed package (outside
// code).
package resolution;

import android.util.Size;

public final class ResolutionSelectorBuilder {
    public final Size boundSize;

    public ResolutionSelectorBuilder(Size boundSize) {
        this.boundSize = boundSize;
    }
}
