// Plumbing of the local replacements for the app's servers (see LocalServers): a small HTTP/1.1
// server on the loopback address, plain or over TLS. It reads request lines as sent, so the raw
// braces of the traffic request's query are accepted (the JDK's HttpServer refuses them).
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class HttpStub {

    /** Answers the requests under one path prefix. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** One request as received. */
    public static final class Request {
        public final String method;
        /** The decoded path, without the query. */
        public final String path;
        public final String rawQuery;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        public final byte[] body;
        private final Map<String, List<String>> query;

        Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery;
            this.headers = headers;
            this.body = body;
            this.query = parseForm(rawQuery);
        }

        /** The first value of a query parameter, or null. */
        public String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body read as an application/x-www-form-urlencoded form. */
        public Map<String, List<String>> form() {
            return parseForm(bodyText());
        }
    }

    /** One answer. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final String name;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private ServerSocket socket;
    private ExecutorService workers;
    private Thread acceptor;
    private String scheme = "http";

    public HttpStub(String name) {
        this.name = name;
    }

    /** Sends the requests whose path starts with prefix to handler; the longest prefix wins. */
    public synchronized HttpStub route(String prefix, Handler handler) {
        routes.put(prefix, handler);
        return this;
    }

    /** Listens on a free port of the loopback address; with tls, over TLS. */
    public synchronized HttpStub start(SSLContext tls) throws IOException {
        if (socket != null) {
            return this;
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ServerSocket server = tls != null ? tls.getServerSocketFactory().createServerSocket() : new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(loopback, 0), 50);
        scheme = tls != null ? "https" : "http";
        socket = server;
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name + "-worker");
            t.setDaemon(true);
            return t;
        });
        final ExecutorService pool = workers;
        acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    pool.execute(() -> serve(client));
                } catch (IOException e) {
                    if (server.isClosed()) {
                        return;
                    }
                } catch (RuntimeException e) {
                    // The pool is shut down: the server is stopping.
                    return;
                }
            }
        }, name + "-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    /** The loopback host as it goes in an address. */
    public static String loopbackHost() {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        return host.indexOf(':') >= 0 ? "[" + host + "]" : host;
    }

    /** scheme://host:port of the running server, without a trailing slash. */
    public synchronized String baseUrl() {
        if (socket == null) {
            throw new IllegalStateException(name + " is not running");
        }
        return scheme + "://" + loopbackHost() + ":" + socket.getLocalPort();
    }

    public synchronized void stop() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
        try {
            acceptor.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        socket = null;
        workers = null;
        acceptor = null;
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            s.setSoTimeout(15000);
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            // An empty first line closes the connection at once, where HTTP/1.1 servers skip blank
            // lines before the request line.
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            Response response;
            // The HTTP version in the request line is not checked, so any version gets an HTTP/1.1
            // reply.
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                response = error(400, "Bad request line");
            } else {
                // Only chunked or Content-Length bodies are read, and an Expect: 100-continue
                // header gets no interim 100 reply before the body is read.
                byte[] body = readBody(in, headers);
                response = dispatch(parts[0], parts[1], headers, body);
            }
            write(s.getOutputStream(), parts.length > 0 ? parts[0] : "", response);
        } catch (SocketException ignored) {
            // The client went away or the server is stopping.
        } catch (IOException ignored) {
            // An unreadable request gets no answer.
        }
    }

    private Response dispatch(String method, String target, Map<String, String> headers, byte[] body) {
        int q = target.indexOf('?');
        String rawPath = q < 0 ? target : target.substring(0, q);
        String rawQuery = q < 0 ? "" : target.substring(q + 1);
        // An absolute target (sent through a proxy) keeps only its path.
        int scheme = rawPath.indexOf("://");
        if (scheme >= 0) {
            int slash = rawPath.indexOf('/', scheme + 3);
            rawPath = slash < 0 ? "/" : rawPath.substring(slash);
        }
        Request request;
        try {
            request = new Request(method.toUpperCase(Locale.ROOT), decode(rawPath), rawQuery, headers, body);
        } catch (IllegalArgumentException e) {
            return error(400, "Malformed request: " + e.getMessage());
        }
        Handler handler = null;
        int best = -1;
        synchronized (this) {
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                if (request.path.startsWith(route.getKey()) && route.getKey().length() > best) {
                    best = route.getKey().length();
                    handler = route.getValue();
                }
            }
        }
        if (handler == null) {
            return error(404, "Nothing is served at " + request.path);
        }
        try {
            Response response = handler.handle(request);
            return response != null ? response : error(404, "Nothing is served at " + request.path);
        } catch (IllegalArgumentException e) {
            return error(400, e.getMessage());
        } catch (Exception e) {
            return error(500, e.toString());
        }
    }

    static Response error(int status, String message) {
        return Response.json(status, "{\"error\":{\"code\":" + status + ",\"message\":" + JSONObject.quote(message) + "}}");
    }

    private static void write(OutputStream out, String method, Response response) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(response.status).append(' ').append(reason(response.status)).append("\r\n");
        if (response.contentType != null) {
            head.append("Content-Type: ").append(response.contentType).append("\r\n");
        }
        head.append("Content-Length: ").append(response.body.length).append("\r\n");
        // Every reply closes the connection, so the persistent connections that HTTP/1.1 allows by
        // default are not kept.
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equalsIgnoreCase(method)) {
            out.write(response.body);
        }
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            // Codes not listed get the reason Status, or Server Error from 500 up, instead of the
            // standard phrase.
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
            // A request line or header over 65536 bytes drops the connection with no reply,
            // instead of a 431 status.
            if (line.size() > 65536) {
                throw new IOException("line too long");
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Transfer-Encoding must be exactly chunked, so a list such as gzip, chunked falls through
        // to Content-Length.
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    break;
                }
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    // Trailer fields after the last chunk are read and discarded, not added to the
                    // headers.
                    while ((sizeLine = readLine(in)) != null && !sizeLine.isEmpty()) {
                        // trailers
                    }
                    break;
                }
                copy(in, body, size);
                readLine(in);
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        if (length != null) {
            copy(in, body, Integer.parseInt(length.trim()));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, int count) throws IOException {
        byte[] chunk = new byte[8192];
        while (count > 0) {
            int n = in.read(chunk, 0, Math.min(chunk.length, count));
            if (n < 0) {
                throw new IOException("body cut short");
            }
            out.write(chunk, 0, n);
            count -= n;
        }
    }

    private static String decode(String s) {
        // '+' in a path is a plus sign, not a space.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Reads a=b&c=d (percent and plus encoded) into names and their values, in order. */
    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    /** The first value of name in a form, or null. */
    static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.getOrDefault(name, Collections.emptyList());
        return values.isEmpty() ? null : values.get(0);
    }
}
