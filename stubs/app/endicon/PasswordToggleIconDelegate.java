// Stand-in for the Material password-toggle end icon delegate under a renamed package (outside
// code): the field it hides or shows; the icon is checked while the text is visible.
package app.endicon;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleIconDelegate {
    public EditText textField;
    public boolean iconChecked;

    public PasswordToggleIconDelegate(EditText textField) {
        this.textField = textField;
    }

    public void refreshIconState() {
        iconChecked = textField != null && !(textField.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
