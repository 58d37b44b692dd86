// Stand-in for the Material dropdown end icon delegate under a renamed package (outside code):
// togglePopup opens or closes the dropdown.
package app.endicon;

public class DropdownIconDelegate {
    public boolean popupShowing;

    public void togglePopup() {
        popupShowing = !popupShowing;
    }
}
