// Stand-in for Media3 Format.Builder under a renamed package (outside code).
package app.media;

public class Builder {
    public int width = -1;
    public int height = -1;
    public String mimeType;
    public MediaFormat colorInfo;
}
