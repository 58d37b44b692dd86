// Stand-in for the Material dropdown end icon delegate under the name its popup listener uses
// (outside code): the same delegate as PopupController, with its dropdown field.
package app.textfield;

import android.widget.AutoCompleteTextView;

public class PopupHelper extends PopupController {
    public AutoCompleteTextView dropdown;
    public boolean popupDirty;

    public PopupHelper(AutoCompleteTextView dropdown) {
        this.dropdown = dropdown;
    }
}
