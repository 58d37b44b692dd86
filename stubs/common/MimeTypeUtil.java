// Stand-in for the Media3 MimeTypes helpers under a renamed name (outside code).
package common;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
