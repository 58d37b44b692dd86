// Stand-in for AndroidX core Consumer (outside code).
package app.function;

public interface ItemConsumer {
    void accept(Object value);
}
