// Stand-in for AndroidX ViewCompat under another renamed package (outside code).
package viewcompat;

public class ButtonAttrHelper extends app.insets.ViewInsetsCompat {
}
