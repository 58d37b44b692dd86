// Stand-in for the car app library's CarIcon (outside code).
package androidx.car.app.model;

import androidx.core.graphics.drawable.IconCompat;

public final class CarIcon {
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_BACK = 3;
    public static final int TYPE_ALERT = 4;
    public static final int TYPE_APP_ICON = 5;
    public static final int TYPE_ERROR = 6;

    public static final CarIcon ERROR = new CarIcon(null, null, TYPE_ERROR);
    public static final CarIcon BACK = new CarIcon(null, null, TYPE_BACK);
    public static final CarIcon APP_ICON = new CarIcon(null, null, TYPE_APP_ICON);

    private final IconCompat icon;
    private final CarColor tint;
    private final int type;

    /**
     * The library's CarIcon.Builder rejects a null icon, but this public constructor checks
     * nothing.
     */
    public CarIcon(IconCompat icon, CarColor tint, int type) {
        this.icon = icon;
        this.tint = tint;
        this.type = type;
    }

    public IconCompat getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
