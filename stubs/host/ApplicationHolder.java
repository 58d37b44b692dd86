// Stand-in for a Dagger application module of UMP, renamed (outside code).
package host;

public class ApplicationHolder {
    public final Object application;

    public ApplicationHolder(Object application) {
        this.application = application;
    }
}
