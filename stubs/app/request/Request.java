// Stand-in for OkHttp Request, renamed (outside code).
package app.request;

import app.body.ByteArrayBody;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String url;
    public final String method;
    public final ByteArrayBody body;
    /**
     * One value per name, unlike OkHttp headers.
     */
    public final Map<String, String> headers;

    Request(String url, String method, ByteArrayBody body, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = new LinkedHashMap<>(headers);
    }
}
