// Stand-in for the CameraX AspectRatioStrategy default under a renamed package (outside code).
package resolution;

public final class ResolutionStrategyDefault {
    public static final ResolutionStrategyDefault INSTANCE = new ResolutionStrategyDefault();

    private ResolutionStrategyDefault() {
    }
}
