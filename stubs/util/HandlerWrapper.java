// Stand-in for the Media3 HandlerWrapper (SystemHandlerWrapper) under a renamed name (outside
// code): wraps a Handler; pooled messages are sent to their target.
package util;

import android.os.Handler;
import android.os.Message;

public class HandlerWrapper {
    public Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtainPooledMessage() {
        return new PooledMessage();
    }

    public static class PooledMessage {
        public Message message;

        public void sendToTarget() {
            message.sendToTarget();
            message = null;
        }
    }
}
