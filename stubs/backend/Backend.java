package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend servers, which can't be had here: the main API, the pay API
 * (under /trade), the WeChat sign-in API (/sns/...), the payment SDK's API (/setting/v1/...,
 * /order/v1/...), the picture upload (/qiniu) and the picture host that the app and the seed name
 * ({@link #PICTURE_HOST}, served under /cdn/); as an HTTP proxy for the picture hosts that the
 * app's code names (img.example, images.example, cdn.example) it serves their pictures as the
 * placeholder. A small working replacement over an in-memory
 * {@link Store} seeded from backend/seed.json. Payment is a billing service and is not rebuilt:
 * every order answers unpaid unless a test calls {@link #setPaid}. It speaks plain HTTP/1.1 on a
 * ServerSocket (one request a connection) because the app reads the login cookie from a header
 * named exactly "Set-Cookie", which the JDK's HttpServer would send as "Set-cookie".
 */
public final class Backend {

    /** The picture host that the app's and the seed's links name; answers point it at /cdn/ here. */
    static final String PICTURE_HOST = "http://cdn.example/";

    private final ServerSocket server;
    private final ExecutorService pool;
    private final Store store;

    private Backend(int port) throws IOException {
        store = new Store();
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    pool.execute(() -> serve(socket));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** Starts on 127.0.0.1 with a free port and a fresh store from the seed file. */
    public static Backend start() throws IOException {
        return new Backend(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** A test's own call: the order (app order id or SDK order id) answers paid from now on. */
    public void setPaid(String orderId) {
        store.setPaid(orderId);
    }

    /** What a test reads back: the push client id the user's device last bound (/android_bind). */
    public String clientId(String userId) {
        return store.clientId(userId);
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = new Backend(port);
        System.out.println(backend.url());
        Thread.currentThread().join();
    }

    /** One request: method, path and every query and form parameter, plus the session user. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String cookie;
        byte[] body;
        String contentType;

        Request(String method, String path, String cookie) {
            this.method = method;
            this.path = path;
            this.cookie = cookie;
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        double getDouble(String name) {
            try {
                return Double.parseDouble(get(name));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    /** Refused input: answered with an error respcd and a message. */
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer: the JSON body and, for a login, the session cookie to set. */
    static final class Answer {
        final JsonElement body;
        String setCookie;
        String reqId;

        Answer(JsonElement body) {
            this.body = body;
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) return;
            Map<String, String> headers = new HashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            String target = requestLine[1];
            // A link on a picture host that the app's own code names comes through here as a proxy
            // (absolute-form target): it is served as that host's picture.
            boolean proxied = target.startsWith("http://");
            if (proxied) target = target.substring(target.indexOf('/', "http://".length()));
            int question = target.indexOf('?');
            Request request = new Request(requestLine[0], question < 0 ? target : target.substring(0, question), headers.get("cookie"));
            parseQuery(question < 0 ? null : target.substring(question + 1), request.params);
            request.contentType = headers.get("content-type");
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                s.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            }
            request.body = readBody(in, headers);
            if (request.contentType != null && request.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(request.body, StandardCharsets.UTF_8), request.params);
            }
            if (proxied || request.path.startsWith("/cdn/")) {
                byte[] picture = store.picture(request.path.substring(proxied ? 1 : "/cdn/".length()), proxied);
                if (picture == null) {
                    send(s.getOutputStream(), "404 Not Found", "", "text/plain", "not found");
                } else {
                    String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(picture));
                    send(s.getOutputStream(), "200 OK", "", type != null ? type : "application/octet-stream", picture);
                }
                return;
            }
            Answer answer;
            try {
                answer = answer(request);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(s.getOutputStream(), "500 Internal Server Error", "", "text/plain", String.valueOf(e));
                return;
            }
            if (answer == null) {
                send(s.getOutputStream(), "404 Not Found", "", "text/plain", "not found");
                return;
            }
            String extra = (answer.setCookie != null ? "Set-Cookie: " + answer.setCookie + "\r\n" : "")
                    + (answer.reqId != null ? "X-Reqid: " + answer.reqId + "\r\n" : "");
            send(s.getOutputStream(), "200 OK", extra, "application/json; charset=utf-8",
                    answer.body.toString().replace(PICTURE_HOST, url() + "/cdn/"));
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Routes by domain: /trade = pay API, /sns = WeChat, SDK paths, /qiniu upload, else main API. */
    private Answer answer(Request request) {
        String path = request.path;
        if (path.startsWith("/sns/")) {
            try {
                return new Answer(store.wechat(request));
            } catch (Refused refused) {
                JsonObject error = new JsonObject();
                error.addProperty("errcode", Integer.parseInt(refused.code));
                error.addProperty("errmsg", refused.getMessage());
                return new Answer(error);
            }
        }
        if (path.startsWith("/qiniu")) {
            try {
                Answer answer = new Answer(store.upload(request));
                answer.reqId = "req" + System.nanoTime();
                return answer;
            } catch (Refused refused) {
                JsonObject error = new JsonObject();
                error.addProperty("error", refused.getMessage());
                return new Answer(error);
            }
        }
        if (path.matches("/(setting|customer|balance|order)/v1/.*")) {
            JsonObject envelope = new JsonObject();
            try {
                JsonElement data = store.sdk(request);
                if (data == null) {
                    return null;
                }
                envelope.addProperty("respcd", "0000");
                envelope.addProperty("resperr", "");
                envelope.add("data", data);
            } catch (Refused refused) {
                envelope.addProperty("respcd", refused.code);
                envelope.addProperty("resperr", refused.getMessage());
                envelope.add("data", new JsonObject());
            }
            return new Answer(envelope);
        }
        JsonObject envelope = new JsonObject();
        Answer answer = new Answer(envelope);
        try {
            JsonElement data = path.startsWith("/trade/")
                    ? store.pay(request, path.substring("/trade".length()))
                    : store.main(request, answer);
            if (data == null) {
                return null;
            }
            envelope.addProperty("respcd", "0000");
            envelope.addProperty("respmsg", "OK");
            envelope.add("data", data);
        } catch (Refused refused) {
            envelope.addProperty("respcd", refused.code);
            envelope.addProperty("respmsg", refused.getMessage());
            envelope.add("data", new JsonObject());
        }
        return answer;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(name, value);
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) break;
            if (c != '\r') line.write(c);
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                copy(in, body, size);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    static void copy(InputStream in, OutputStream out, int length) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; length > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, length))) > 0; length -= n) {
            out.write(buffer, 0, n);
        }
    }

    private static void send(OutputStream out, String status, String headers, String type, String body) throws IOException {
        send(out, status, headers, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, String status, String headers, String type, byte[] bytes) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n" + headers + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
