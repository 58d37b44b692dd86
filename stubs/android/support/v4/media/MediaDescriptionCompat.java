// Stand-in for the bundled media-compat MediaDescriptionCompat (outside code).
package android.support.v4.media;

public class MediaDescriptionCompat {
    /**
     * These fields are public here; the library keeps them private behind getters.
     */
    public final String mMediaId;
    public final CharSequence mTitle;
    public final CharSequence mSubtitle;
    public final CharSequence mDescription;
    public final android.graphics.Bitmap mIcon;
    public final android.net.Uri mIconUri;
    public final android.os.Bundle mExtras;
    public final android.net.Uri mMediaUri;
    public Object mDescriptionFwk;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description,
                                  android.graphics.Bitmap icon, android.net.Uri iconUri, android.os.Bundle extras,
                                  android.net.Uri mediaUri) {
        this.mMediaId = mediaId;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mDescription = description;
        this.mIcon = icon;
        this.mIconUri = iconUri;
        this.mExtras = extras;
        this.mMediaUri = mediaUri;
    }
}
