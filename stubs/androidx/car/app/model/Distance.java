// Stand-in for the car app library's Distance (outside code).
package androidx.car.app.model;

public final class Distance {
    public static final int UNIT_METERS = 1;
    public static final int UNIT_KILOMETERS = 2;
    public static final int UNIT_KILOMETERS_P1 = 3;
    public static final int UNIT_MILES = 4;
    public static final int UNIT_MILES_P1 = 5;
    public static final int UNIT_FEET = 6;
    public static final int UNIT_YARDS = 7;

    private final double displayDistance;
    private final int displayUnit;

    private Distance(double displayDistance, int displayUnit) {
        this.displayDistance = displayDistance;
        this.displayUnit = displayUnit;
    }

    public static Distance create(double displayDistance, int displayUnit) {
        if (displayDistance < 0) {
            throw new IllegalArgumentException("displayDistance must be a positive value");
        }
        return new Distance(displayDistance, displayUnit);
    }

    @Override
    public String toString() {
        switch (displayUnit) {
            case UNIT_KILOMETERS:
            case UNIT_KILOMETERS_P1:
                return displayDistance + " km";
            case UNIT_MILES:
            case UNIT_MILES_P1:
                return displayDistance + " mi";
            case UNIT_FEET:
                return displayDistance + " ft";
            case UNIT_YARDS:
                return displayDistance + " yd";
            default:
                return displayDistance + " m";
        }
    }
}
