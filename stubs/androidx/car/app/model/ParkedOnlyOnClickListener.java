// Stand-in for the car app library's ParkedOnlyOnClickListener (outside code).
package androidx.car.app.model;

public final class ParkedOnlyOnClickListener implements OnClickListener {
    private final OnClickListener listener;

    private ParkedOnlyOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public static ParkedOnlyOnClickListener create(OnClickListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        return new ParkedOnlyOnClickListener(listener);
    }

    @Override
    public void onClick() {
        listener.onClick();
    }
}
