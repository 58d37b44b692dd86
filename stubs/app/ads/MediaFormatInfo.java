// Stand-in for the Media3 Format, renamed (outside code): the frame size.
package app.ads;

public class MediaFormatInfo {
    public final int width;
    public final int height;

    public MediaFormatInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
