// Stand-in for the bundled media-compat PlaybackStateCompat (outside code).
package android.support.v4.media.session;

public class PlaybackStateCompat {
    public final int a;
    public final long b;
    public final long c;
    public final float d;
    public final long e;

    /**
     * Only five fields are read; the library reads more.
     */
    public PlaybackStateCompat(android.os.Parcel p) {
        this.a = p.readInt();
        this.b = p.readLong();
        this.d = p.readFloat();
        this.e = p.readLong();
        this.c = p.readLong();
    }
}
