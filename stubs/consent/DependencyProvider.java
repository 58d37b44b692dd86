// Stand-in for a UMP dependency provider, renamed (outside code).
package consent;

public interface DependencyProvider {
    Object provide();
}
