// Stand-in for the Media3 DecoderCounters under a renamed name (outside code).
package support;

public class UpdateCounters {
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
