// Stand-in for the AppCompat ToolbarActionBar, renamed (outside code).
package panels;

public class ToolbarBar {
    public DecorToolbar decorToolbar = new DecorToolbar();
    public WindowCallback callback;
}
