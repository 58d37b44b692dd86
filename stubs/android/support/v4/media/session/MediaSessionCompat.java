// Stand-in for the bundled media-compat MediaSessionCompat (outside code).
package android.support.v4.media.session;

public class MediaSessionCompat {
    public static final class Token {
        public final android.os.Parcelable a;

        public Token(android.os.Parcelable inner) {
            this.a = inner;
        }
    }

    public static final class QueueItem {
        public final android.support.v4.media.MediaDescriptionCompat a;
        public final long b;

        public QueueItem(android.os.Parcel p) {
            this.a = (android.support.v4.media.MediaDescriptionCompat) new app.parcel.ParcelCreator(17).createFromParcel(p);
            this.b = p.readLong();
        }
    }
}
