// Stand-in for the AppCompat CompoundButton styleable ids, renamed (outside code): button, button (compat), buttonTint, buttonTintMode.
package styles;

public final class StyleableIds {
    public static final int[] styleableAttrs = {
            android.R.attr.button, android.R.attr.button, android.R.attr.buttonTint, android.R.attr.buttonTintMode
    };

    private StyleableIds() {
    }
}
