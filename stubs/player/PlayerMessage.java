// Stand-in for the Media3 PlayerMessage under a renamed package (outside code): its target, type
// and payload, and whether it has been processed.
package player;

public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;
    public boolean delivered;

    public synchronized void markAsProcessed(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }

    /** The Media3 PlayerMessage.Target. */
    public interface Target {
        void handleMessage(int messageType, Object message) throws PlayerException;
    }
}
