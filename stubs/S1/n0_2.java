// Stand-in for the Media3 VideoFrameProcessor.Listener, obfuscated name (outside code).
package S1;

public interface n0_2 {
    /** onOutputSizeChanged with the video size */
    void b(l0_2 size);

    /** onOutputSizeChanged */
    void c(int width, int height);

    /** onOutputFrameAvailableForRendering */
    void e(long presentationTimeUs);

    /** onEnded */
    void s();

    /** flush */
    void y();
}
