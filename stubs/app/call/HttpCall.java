// Stand-in for OkHttp's Call, renamed (outside code): enqueue sends the request on its own thread
// and reports the answer or the failure to the callback.
package app.call;

import app.http.HttpClient;
import app.request.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpCall {
    public final HttpClient client;
    public final Request request;

    public HttpCall(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public void enqueue(final HttpCallback callback) {
        // Each call gets its own new thread here, where OkHttp runs it on the client's dispatcher
        // pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse response;
                try {
                    response = execute();
                } catch (IOException e) {
                    callback.onFailure(HttpCall.this, e);
                    return;
                }
                try {
                    callback.onResponse(HttpCall.this, response);
                } catch (IOException e) {
                    callback.onFailure(HttpCall.this, e);
                }
            }
        }, "HttpCall").start();
    }

    public HttpResponse execute() throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            con.setConnectTimeout(client.connectTimeoutMs);
            con.setReadTimeout(client.readTimeoutMs);
            con.setRequestMethod(request.method);
            for (Map.Entry<String, String> h : request.headers.entrySet()) con.setRequestProperty(h.getKey(), h.getValue());
            if (request.body != null) {
                con.setDoOutput(true);
                if (request.body.contentType != null) con.setRequestProperty("Content-Type", request.body.contentType.toString());
                try (OutputStream out = con.getOutputStream()) {
                    out.write(request.body.bytes, 0, request.body.length);
                }
            }
            int code = con.getResponseCode();
            InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[8192];
                    int n;
                    while ((n = stream.read(chunk)) != -1) buffer.write(chunk, 0, n);
                }
            }
            // The body is read in full and decoded as UTF-8, where OkHttp streams it and uses the
            // declared charset.
            return new HttpResponse(code, buffer.toString("UTF-8"));
        } finally {
            con.disconnect();
        }
    }
}
