// Stand-in for OkHttp Request.Builder, renamed (outside code).
package app.request;

import app.body.ByteArrayBody;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestBuilder {
    public final int kind;
    private String url;
    private String method = "GET";
    private ByteArrayBody body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Unlike OkHttp, keeps any URL unparsed.
     */
    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Unlike OkHttp, never checks the method against the body.
     */
    public RequestBuilder method(String method, ByteArrayBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public RequestBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Request build() {
        if (url == null) throw new IllegalStateException("url == null");
        return new Request(url, method, body, headers);
    }
}
