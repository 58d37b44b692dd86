// Stand-in for Media3 Format under a renamed package (outside code): the values of the builder it
// was built from.
package app.media;

public class Wrapper extends S1.t_2 {
    public final int width;
    public final int height;
    public final String mimeType;
    public final MediaFormat colorInfo;

    public Wrapper(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.mimeType = builder.mimeType;
        this.colorInfo = builder.colorInfo;
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.width = width;
        builder.height = height;
        builder.mimeType = mimeType;
        builder.colorInfo = colorInfo;
        return builder;
    }
}
