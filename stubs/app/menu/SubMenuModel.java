// Stand-in for AppCompat SubMenuBuilder, renamed (outside code).
package app.menu;

/**
 * Unlike AppCompat's SubMenuBuilder, this stub takes no Context, only the parent menu and item.
 */
public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final Object item;

    public SubMenuModel(MenuModel parentMenu, Object item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
