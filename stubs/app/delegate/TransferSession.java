// Stand-in for a Media3 writer session under a renamed name (outside code): its writer thread and
// the handler that feeds it.
package app.delegate;

public class TransferSession {
    public Writer writer;

    public static class Writer {
        public Thread thread;
        public util.HandlerWrapper handler;
    }
}
