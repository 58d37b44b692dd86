// Stand-in for the Material dropdown end icon delegate under a renamed package (outside code): the
// checked state of its icon.
package app.textfield;

public class PopupController {
    public boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
