// Stand-in for the car app library's OnClickListener under another name (outside code).
package carmodel;

public interface ClickAction extends androidx.car.app.model.OnClickListener {
}
