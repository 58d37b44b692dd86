// Stand-in for a Media3 writer-thread request interface under a renamed name (outside code).
package writer;

public interface WriteRequestListener {
    void sendWriteRequest(long timeUs, long length);
}
