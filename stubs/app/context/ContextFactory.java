// Stand-in for the datatransport (Dagger) Factory interface under a renamed package (outside
// code).
package app.context;

public interface ContextFactory {
    Object get();
}
