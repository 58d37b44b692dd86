// Stand-in for the AppCompat MenuBuilder, renamed (outside code).
package menus;

public abstract class MenuModel implements android.view.Menu {
}
