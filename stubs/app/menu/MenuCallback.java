// Stand-in for AppCompat MenuPresenter.Callback, renamed (outside code).
package app.menu;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
