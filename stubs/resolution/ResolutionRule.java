// Stand-in for the CameraX ResolutionStrategy under another renamed name (outside code); the
// stand-in is resolution.ResolutionSelectorBuilder.
package resolution;

import android.util.Size;

public class ResolutionRule extends ResolutionSelectorBuilder {
    public ResolutionRule(Size boundSize) {
        super(boundSize);
    }
}
