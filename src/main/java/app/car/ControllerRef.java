package app.car;

/**
 * Lets the search screen and the session reach the main navigation screen.
 */
public final class ControllerRef {
    public final NavigationScreen controller;

    public ControllerRef(NavigationScreen controller) {
        this.controller = controller;
    }
}
