// Stand-in for OkHttp MediaType.get, renamed (outside code): "type/subtype; charset=x".
package app.http;

public final class ContentTypeParser {
    private ContentTypeParser() {
    }

    public static ContentType parse(String text) {
        String[] parts = text.split(";");
        String type = parts[0].trim();
        if (!type.matches("[A-Za-z0-9!#$&^_.+-]+/[A-Za-z0-9!#$&^_.+-]+")) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + "\"");
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            // Unlike OkHttp, a repeated charset keeps the last instead of throwing.
            if (p.toLowerCase().startsWith("charset=")) charset = p.substring(8).replace("\"", "");
        }
        return new ContentType(text, charset);
    }
}
