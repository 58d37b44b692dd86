// Stand-in for a library click target under an obfuscated name (outside code): fail records that
// it was told the click failed.
package app.ui.click;

public class ClickTarget {
    public boolean failed;

    public void fail() {
        failed = true;
    }
}
