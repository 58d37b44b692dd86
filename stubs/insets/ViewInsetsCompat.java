// Stand-in for AndroidX ViewCompat under a renamed package (outside code).
package insets;

public class ViewInsetsCompat extends app.insets.ViewInsetsCompat {
}
