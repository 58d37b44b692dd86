// Stand-in for the car app library's Action (outside code).
package androidx.car.app.model;

public final class Action {
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_APP_ICON = 65538;
    public static final int TYPE_BACK = 65539;
    public static final int TYPE_PAN = 65540;

    public static final Action APP_ICON = new Action(TYPE_APP_ICON, null, null, null);
    public static final Action BACK = new Action(TYPE_BACK, null, null, null);
    public static final Action PAN = new Action(TYPE_PAN, null, null, null);

    private final int type;
    private final CarText title;
    private final CarIcon icon;
    private final OnClickDelegateImpl onClickDelegate;

    /**
     * This constructor is public and unchecked here; the library builds custom actions through a
     * Builder that validates title and icon.
     */
    public Action(int type, CarText title, CarIcon icon, OnClickDelegateImpl onClickDelegate) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.onClickDelegate = onClickDelegate;
    }

    public int getType() {
        return type;
    }

    public CarText getTitle() {
        return title;
    }

    public CarIcon getIcon() {
        return icon;
    }

    public OnClickDelegateImpl getOnClickDelegate() {
        return onClickDelegate;
    }
}
