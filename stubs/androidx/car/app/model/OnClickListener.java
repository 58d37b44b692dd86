// Stand-in for the car app library's OnClickListener (outside code).
package androidx.car.app.model;

public interface OnClickListener {
    void onClick();
}
