// Stand-in for the CameraX AspectRatioStrategy constants under another renamed name (outside
// code); the default strategy stand-in is resolution.ResolutionStrategyDefault.
package resolution;

public final class AspectRatioRule {
    public static final ResolutionStrategyDefault DEFAULT = ResolutionStrategyDefault.INSTANCE;

    private AspectRatioRule() {
    }
}
