// Stand-in for AndroidX ViewCompat under another renamed name (outside code).
package app.insets;

public class ButtonAttrHelper extends ViewInsetsCompat {
}
