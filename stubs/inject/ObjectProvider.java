// Stand-in for the Dagger/javax Provider, renamed (outside code).
package inject;

public interface ObjectProvider {
    Object get();
}
