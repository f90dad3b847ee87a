/*
 * Stand-in for the app's API server (base https://app.example/api/, domain http://app.example/),
 * which can't be had here: a JDK HttpServer on 127.0.0.1 with in-memory state, serving the
 * endpoints the app's Retrofit interfaces call. Every answer is computed from the request and the
 * state, in the envelope the app reads: {"status": 1 on success, "msg": text, "data": result};
 * a request that needs a login and carries no valid token gets status 401.
 * Start: java -cp ... standin.ApiServer PORT
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, java.util.function.Function<String, byte[]>> images = new HashMap<>();
    private HttpServer server;

    /** The app's state: versions, config, accounts. Tests and the README's start change it directly. */
    public State state = new State();

    /** What one call gets: its form or query fields and the caller's token. */
    public static final class Call {
        public final Map<String, String> params;
        public final String token;
        /** The server's own address as the caller reached it, e.g. http://127.0.0.1:8080/ */
        public final String base;
        public final State state;

        Call(Map<String, String> params, String token, String base, State state) {
            this.params = params;
            this.token = token;
            this.base = base;
            this.state = state;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** An endpoint's answer: the envelope's status, message and result. */
    public static final class Reply {
        final int status;
        final String msg;
        final Object data;

        Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    public interface Endpoint {
        Reply handle(Call call);
    }

    public static Reply ok(Object data) {
        return new Reply(1, "ok", data);
    }

    public static Reply fail(String msg) {
        return new Reply(0, msg, null);
    }

    /** The answer to a call that needs a login and has no valid token. */
    public static Reply unauthorized() {
        return new Reply(401, "请先登录", null);
    }

    public ApiServer() {
        Common.register(this);
        Accounts.register(this);
        Tasks.register(this);
        Users.register(this);
        Images.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** PNG images under a path prefix, made from the rest of the path (such as an id). */
    public void images(String prefix, java.util.function.Function<String, byte[]> maker) {
        images.put(prefix, maker);
    }

    /** A plain HTML page, such as the user agreement the app shows in a WebView. */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Endpoint endpoint = endpoints.get(path);
        State current = state;
        byte[] body;
        int code = 200;
        String prefix = path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/') + 1) : "";
        if (images.containsKey(prefix)) {
            synchronized (current) {
                body = images.get(prefix).apply(path.substring(prefix.length()).replaceFirst("\\.png$", ""));
            }
            exchange.getResponseHeaders().add("Content-Type", "image/png");
        } else if (pages.containsKey(path)) {
            body = pages.get(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        } else if (endpoint == null || current.failing.contains(path)) {
            code = endpoint == null ? 404 : 500;
            body = ("no answer for " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Reply reply;
            synchronized (current) {
                reply = endpoint.handle(new Call(params, exchange.getRequestHeaders().getFirst("token"),
                        "http://" + exchange.getRequestHeaders().getFirst("Host") + "/", current));
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", reply.status);
            envelope.put("msg", reply.msg);
            envelope.put("data", reply.data);
            body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
