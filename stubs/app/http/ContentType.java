// Stand-in for OkHttp MediaType, renamed (outside code).
package app.http;

import java.nio.charset.Charset;

public final class ContentType {
    private final String text;
    private final String charsetName;

    ContentType(String text, String charsetName) {
        this.text = text;
        this.charsetName = charsetName;
    }

    /** The declared charset, or defaultValue when none is declared. */
    public Charset charset(Charset defaultValue) {
        try {
            return charsetName != null ? Charset.forName(charsetName) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
