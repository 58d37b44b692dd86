// Stand-in for the Media3 TrackGroup, renamed (outside code).
package app.ads;

public class TrackGroupInfo {
    public final MediaFormatInfo[] formats;

    public TrackGroupInfo(MediaFormatInfo... formats) {
        this.formats = formats;
    }
}
