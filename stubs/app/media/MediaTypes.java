// Stand-in for Media3 MimeTypes under a renamed package (outside code).
package app.media;

import java.util.Locale;

public final class MediaTypes {
    private MediaTypes() {
    }

    /** normalizeMimeType: lower case, trimmed. */
    public static String forMime(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.US);
    }
}
