// Stand-in for the bundled media-compat MediaBrowserCompat (outside code).
package android.support.v4.media;

public class MediaBrowserCompat {
    public static class MediaItem {
        public final int a;
        public final MediaDescriptionCompat b;

        public MediaItem(android.os.Parcel p) {
            this.a = p.readInt();
            this.b = (MediaDescriptionCompat) new app.parcel.ParcelCreator(17).createFromParcel(p);
        }
    }
}
