// Stand-in for AndroidX media-compat MediaDescriptionCompat.Api21Impl (outside code).
package app.media;

public class MediaDescriptionHelper {
    private MediaDescriptionHelper() {
    }

    public static String getMediaId(android.media.MediaDescription d) {
        return d.getMediaId();
    }

    public static CharSequence getTitle(android.media.MediaDescription d) {
        return d.getTitle();
    }

    public static CharSequence getSubtitle(android.media.MediaDescription d) {
        return d.getSubtitle();
    }

    public static CharSequence getDescription(android.media.MediaDescription d) {
        return d.getDescription();
    }

    public static android.graphics.Bitmap getIconBitmap(android.media.MediaDescription d) {
        return d.getIconBitmap();
    }

    public static android.net.Uri getIconUri(android.media.MediaDescription d) {
        return d.getIconUri();
    }

    public static android.os.Bundle getExtras(android.media.MediaDescription d) {
        return d.getExtras();
    }
}
