// Stand-in for AppCompat ActionMenuPresenter, renamed (outside code).
package app.actionmenu;

import app.menu.MenuCallback;
import app.menu.MenuModel;

public class ActionMenuController {
    public MenuCallback callback;
    public MenuModel menu;
}
