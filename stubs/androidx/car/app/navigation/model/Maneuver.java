// Stand-in for the car app library's Maneuver (outside code).
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;

public final class Maneuver {
    /** Highest maneuver type the stand-in host knows. */
    public static final int MAX_TYPE = 49;
    /** Roundabout types that need an exit number (clockwise/counter-clockwise, with or without angle). */
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW = 32;
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW_WITH_ANGLE = 33;
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW = 34;
    public static final int TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE = 35;

    private final int type;
    private final int roundaboutExitNumber;
    private final int roundaboutExitAngle;
    private final CarIcon icon;

    /**
     * This public constructor checks nothing, while the library's Maneuver.Builder rejects an
     * isExitNumberRequired type that has no exit number.
     */
    public Maneuver(int type, int roundaboutExitNumber, int roundaboutExitAngle, CarIcon icon) {
        this.type = type;
        this.roundaboutExitNumber = roundaboutExitNumber;
        this.roundaboutExitAngle = roundaboutExitAngle;
        this.icon = icon;
    }

    public static boolean isValidType(int type) {
        return type >= 0 && type <= MAX_TYPE;
    }

    public static boolean isExitNumberRequired(int type) {
        return type >= TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW && type <= TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE;
    }

    public static boolean isValidTypeWithExitAngle(int type) {
        return type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW_WITH_ANGLE
                || type == TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE;
    }

    public int getType() {
        return type;
    }

    public CarIcon getIcon() {
        return icon;
    }
}
