// Stand-in for the javax.inject Provider under a renamed name (outside code).
package inject;

public interface ValueProvider {
    Object get();
}
