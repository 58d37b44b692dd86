// Stand-in for the car app library's OnClickDelegateImpl (outside code).
package androidx.car.app.model;

public final class OnClickDelegateImpl {
    private final OnClickListener listener;
    private final boolean parkedOnly;

    private OnClickDelegateImpl(OnClickListener listener) {
        this.listener = listener;
        this.parkedOnly = listener instanceof ParkedOnlyOnClickListener;
    }

    public static OnClickDelegateImpl create(OnClickListener listener) {
        return new OnClickDelegateImpl(listener);
    }

    public boolean isParkedOnly() {
        return parkedOnly;
    }

    /** Host side: the user taps the item. */
    public void sendClick() {
        listener.onClick();
    }
}
