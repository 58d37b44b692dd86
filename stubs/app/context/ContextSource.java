// Stand-in for the datatransport context provider under a renamed package (outside code).
package app.context;

public class ContextSource {
    public final Object context;

    public ContextSource(Object context) {
        this.context = context;
    }
}
