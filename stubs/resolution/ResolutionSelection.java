// Stand-in for the CameraX ResolutionSelector under another renamed name (outside code); the
// stand-in is resolution.ResolutionFilter.
package resolution;

public class ResolutionSelection extends ResolutionFilter {
    public ResolutionSelection(ResolutionStrategyDefault aspectRatioStrategy, ResolutionSelectorBuilder resolutionStrategy, int allowedResolutionMode) {
        super(aspectRatioStrategy, resolutionStrategy, allowedResolutionMode);
    }
}
