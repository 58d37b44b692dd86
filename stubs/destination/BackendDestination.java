// Stand-in for the datatransport CCTDestination, renamed (outside code).
package destination;

public final class BackendDestination {
    public static final BackendDestination DEFAULT = new BackendDestination("cct");

    public final String name;

    public BackendDestination(String name) {
        this.name = name;
    }
}
