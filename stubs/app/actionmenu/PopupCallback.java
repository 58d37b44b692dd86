// Stand-in for AppCompat's popup presenter callback marker, renamed (outside code).
package app.actionmenu;

public interface PopupCallback {
}
