// Stand-in for AndroidX media-compat MediaDescriptionCompat.Api23Impl (outside code).
package app.media;

public class MediaUriHelper {
    private MediaUriHelper() {
    }

    public static android.net.Uri getMediaUri(android.media.MediaDescription d) {
        return d.getMediaUri();
    }
}
