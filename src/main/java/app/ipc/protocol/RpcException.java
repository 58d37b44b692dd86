package app.ipc.protocol;

/** Checked exception carrying a message. */
public final class RpcException extends Exception {
    public RpcException(String message) {
        super(message);
    }
}
