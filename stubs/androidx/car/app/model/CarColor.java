// Stand-in for the car app library's CarColor (outside code).
package androidx.car.app.model;

public final class CarColor {
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_DEFAULT = 1;

    public static final CarColor DEFAULT = new CarColor(TYPE_DEFAULT, 0);

    private final int type;
    private final int color;

    private CarColor(int type, int color) {
        this.type = type;
        this.color = color;
    }

    /**
     * Unlike the library, which keeps it as the dark-mode color, this stub drops darkColor.
     */
    public static CarColor createCustom(int color, int darkColor) {
        return new CarColor(TYPE_CUSTOM, color);
    }

    public int getType() {
        return type;
    }

    public int getColor() {
        return color;
    }
}
