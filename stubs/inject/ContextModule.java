// Stand-in for a Dagger-style context module under a renamed name (outside code).
package inject;

public class ContextModule {
    public Object context;
}
