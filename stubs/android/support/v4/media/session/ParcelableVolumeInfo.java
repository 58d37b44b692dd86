// Stand-in for the bundled media-compat ParcelableVolumeInfo (outside code).
package android.support.v4.media.session;

public class ParcelableVolumeInfo {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
}
