// Stand-in for the ads SDK's service container, renamed (outside code).
package app.core;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public final ErrorReporter errorReporter = new ErrorReporter();
}
