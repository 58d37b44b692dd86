// Stand-in for the Facebook SDK AttributionIdentifiers (outside code).
package container;

public class AppContainer {
    public boolean isLimited;

    public static AppContainer fromContext(android.content.Context context) {
        return null;
    }
}
