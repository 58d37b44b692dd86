// Stand-in for the bundled media-compat MediaMetadataCompat (outside code).
package android.support.v4.media;

public class MediaMetadataCompat {
    public final android.os.Bundle a;

    public MediaMetadataCompat(android.os.Parcel p) {
        this.a = p.readBundle(MediaMetadataCompat.class.getClassLoader());
    }
}
