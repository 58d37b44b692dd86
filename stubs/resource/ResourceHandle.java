// Stand-in for a closeable SDK resource under a renamed name (outside code).
package resource;

public class ResourceHandle implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
