// Stand-in for the Media3 VideoGraph listener, obfuscated name (outside code): it records what it is told.
package Y2;

public class f0_2 {
    public S1.l0_2 size;
    public int width;
    public int height;
    public long lastFrameUs;
    public long endedAtUs = -1;

    public void b(S1.l0_2 value) {
        size = value;
    }

    public void c(int w, int h) {
        width = w;
        height = h;
    }

    public void e(long presentationTimeUs) {
        lastFrameUs = presentationTimeUs;
    }

    public void g(long finalPresentationTimeUs) {
        endedAtUs = finalPresentationTimeUs;
    }
}
