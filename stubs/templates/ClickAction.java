// Stand-in for the car app library's OnClickListener under another name (outside code).
package templates;

public interface ClickAction extends androidx.car.app.model.OnClickListener {
}
