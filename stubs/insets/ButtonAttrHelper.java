// Stand-in for AndroidX ViewCompat under a renamed package (outside code).
package insets;

public class ButtonAttrHelper extends app.insets.ViewInsetsCompat {
}
