// Stand-in for Media3 ColorInfo under a renamed package (outside code); DEFAULT is sRGB.
package app.media;

public class MediaFormat {
    public static final MediaFormat DEFAULT = new MediaFormat();
}
