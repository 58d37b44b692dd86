// Stand-in for a Media3 analytics listener event under the name the release path uses (outside
// code).
package app.analytics;

public class BinderCallback extends ListenerEvent {
    public BinderCallback(int kind) {
        super(kind);
    }
}
