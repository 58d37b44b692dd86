// Stand-in for the CameraX DynamicRangesCompat defaults, renamed (outside code).
package dynamicrange;

import app.car.ServiceWrapper;

public final class DynamicRangeDefaults {
    public static final ServiceWrapper unsupported = new ServiceWrapper(26, false);

    private DynamicRangeDefaults() {
    }
}
