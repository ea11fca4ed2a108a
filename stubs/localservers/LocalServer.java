package localservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared base of the local stand-in servers: one JDK HttpServer on 127.0.0.1 that routes each
 * request by method and path pattern to a handler and writes its answer as JSON. A handler returns
 * a JSONObject, JSONArray or String (status 200), a Reply (any status), or null (200, empty body).
 */
public abstract class LocalServer {

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final Map<String, List<String>> headers;
        private final Matcher matcher;

        Call(String method, String path, Map<String, String> query, String body, Map<String, List<String>> headers, Matcher matcher) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
            this.matcher = matcher;
        }

        /** The i-th group of the route's pattern (from 1). */
        public String param(int i) {
            return matcher.group(i);
        }

        public long longParam(int i) {
            return Long.parseLong(param(i));
        }

        /** The body as a JSON object; an empty body gives an empty object. */
        public JSONObject json() throws JSONException {
            String text = body.trim();
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The token of an "Authorization: Bearer x" header, or null. */
        public String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }
    }

    /** An answer with its own status and content type. */
    public static final class Reply {
        final int status;
        final String body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** A binary body (an image), sent instead of body when set. */
        byte[] data;

        public Reply(int status, Object body) {
            this(status, body, "application/json; charset=utf-8");
        }

        public Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body == null ? "" : body.toString();
            this.contentType = contentType;
        }

        /** A reply with a binary body. */
        public Reply(int status, byte[] data, String contentType) {
            this(status, "", contentType);
            this.data = data;
        }

        /** Adds a response header, e.g. a redirect's Location. */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Handles one routed request. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    protected final SeedData seed;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    protected LocalServer(SeedData seed) {
        this.seed = seed;
    }

    /** Adds a route; method is a regex such as "GET" or "(GET|POST)", regex matches the whole path (no query) and its groups become params. */
    protected void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** The path prefix that the app's base URL for this server carries ("" for none). */
    public String basePath() {
        return "";
    }

    /** Binds 127.0.0.1 on the given port, or on a free port when port is 0, and starts serving. */
    public void start(int port) throws IOException {
        server = createServer(new InetSocketAddress("127.0.0.1", port));
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** A plain HTTP server; a server that the app reaches over TLS returns an HttpsServer. */
    protected HttpServer createServer(InetSocketAddress address) throws IOException {
        return HttpServer.create(address, 0);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port (https for a TLS server) followed by basePath(). */
    public String baseUrl() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + port() + basePath();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (Exception e) {
            reply = error(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.data != null ? reply.data : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply answer(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!method.matches(route.method)) {
                continue;
            }
            Object result = route.handler.handle(new Call(method, path, query, body, exchange.getRequestHeaders(), m));
            if (result instanceof Reply) {
                return (Reply) result;
            }
            return new Reply(200, result);
        }
        return error(pathKnown ? 405 : 404, "No route for " + method + " " + path);
    }

    /** The error body this backend's clients read; subclasses answer in their backend's form. */
    protected Reply error(int status, String message) {
        return new Reply(status, obj("message", message, "num", status, "code", status));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** Decodes a query string or a form body into its fields. */
    protected static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** A fresh random id for baskets, tokens and the like. */
    protected static String newId() {
        return UUID.randomUUID().toString();
    }

    /** A JSON object of key, value pairs; a null value is kept as JSON null. */
    protected static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                o.put((String) keyValues[i], keyValues[i + 1] == null ? JSONObject.NULL : keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** A JSON array of the given objects. */
    protected static JSONArray array(Iterable<?> items) {
        JSONArray a = new JSONArray();
        for (Object o : items) {
            a.put(o);
        }
        return a;
    }

    /** Rounds money to cents. */
    protected static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
