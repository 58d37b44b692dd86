// Stand-in for the Material clear-text end icon delegate under a renamed package (outside code):
// the edit text it clears; the icon shows while there is text.
package app.endicon;

import android.widget.EditText;

public class ClearTextIconDelegate {
    public EditText editText;
    public boolean iconVisible;

    public ClearTextIconDelegate(EditText editText) {
        this.editText = editText;
    }

    public void refreshIconState() {
        iconVisible = editText != null && editText.getText() != null && editText.getText().length() > 0;
    }
}
