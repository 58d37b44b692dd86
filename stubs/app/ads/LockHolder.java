// Stand-in for the Media3 DecoderCounters under a renamed name (outside code).
package app.ads;

public class LockHolder {
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
