// Stand-in for the AppCompat ListPopupWindow, obfuscated name (outside code): c is its drop-down
// list.
package p;

public class A0_2 {
    public p0_2 c;
}
