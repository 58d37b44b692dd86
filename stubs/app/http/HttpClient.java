// Stand-in for OkHttpClient, renamed (outside code): 10 s connect and read timeouts.
package app.http;

public final class HttpClient {
    public final int connectTimeoutMs = 10000;
    public final int readTimeoutMs = 10000;
}
