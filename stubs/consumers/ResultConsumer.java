// Stand-in for a library consumer callback under a renamed package (outside code).
package consumers;

public interface ResultConsumer {
    void accept(Object value);
}
