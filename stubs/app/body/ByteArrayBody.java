// Stand-in for OkHttp RequestBody over a byte array, renamed (outside code).
package app.body;

import app.http.ContentType;

public final class ByteArrayBody {
    public final ContentType contentType;
    public final int length;
    public final byte[] bytes;
    public final int kind;

    public ByteArrayBody(ContentType contentType, int length, byte[] bytes, int kind) {
        this.contentType = contentType;
        this.length = length;
        this.bytes = bytes;
        this.kind = kind;
    }
}
