// Stand-in for the AppCompat MenuPresenter.Callback, renamed (outside code).
package menus;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
