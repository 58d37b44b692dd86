// Stand-in for the Google Mobile Ads NativeAd.Image, renamed (outside code): drawable is the image.
package app.ads;

public class CameraAlert {
    public Object drawable;
    /** The session sequence number, read under this object's lock. */
    public Object sequence;
}
