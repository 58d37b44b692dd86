// Stand-in for the CameraX ResolutionSelector under a renamed package (outside code).
package resolution;

/**
 * CameraX offers a Builder and getters, not public fields.
 */
public class ResolutionFilter {
    public final ResolutionStrategyDefault aspectRatioStrategy;
    public final ResolutionSelectorBuilder resolutionStrategy;
    public final int allowedResolutionMode;

    public ResolutionFilter(ResolutionStrategyDefault aspectRatioStrategy, ResolutionSelectorBuilder resolutionStrategy, int allowedResolutionMode) {
        this.aspectRatioStrategy = aspectRatioStrategy;
        this.resolutionStrategy = resolutionStrategy;
        this.allowedResolutionMode = allowedResolutionMode;
    }
}
