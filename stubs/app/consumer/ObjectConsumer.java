// Stand-in for androidx.core Consumer, renamed (outside code).
package app.consumer;

public interface ObjectConsumer {
    void accept(Object value);
}
