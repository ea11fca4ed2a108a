// Stand-in for the offer-placement service (an outside ad service): a plain in-process HTTP server
// on 127.0.0.1 answering the SDK's network calls with one fixed placement layout.
package placementservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves init, one experience (a column with a text and a close button) for any page, and takes
 * events, diagnostics and timings, keeping the event bodies and the session headers it was sent.
 */
public class PlacementServer {
    static final String LAYOUT = "{\"breakpoints\":{},\"layout\":{\"type\":\"Column\",\"node\":{\"children\":["
            + "{\"type\":\"BasicText\",\"node\":{\"value\":\"Thank you for your order\"}},"
            + "{\"type\":\"CloseButton\",\"node\":{\"children\":[{\"type\":\"BasicText\",\"node\":{\"value\":\"Close\"}}]}}"
            + "]}}}";

    static final String EXPERIENCE = "{\"sessionId\":\"session-1\",\"token\":\"token-1\","
            + "\"placementContext\":{\"roktTagId\":\"tag-1\",\"pageInstanceGuid\":\"page-instance-1\",\"token\":\"page-token-1\"},"
            + "\"page\":{\"pageId\":\"page-1\"},"
            + "\"plugins\":[{\"plugin\":{\"id\":\"plugin-1\",\"name\":\"RoktConfirmation\",\"targetElementSelector\":\"RoktEmbedded1\","
            + "\"config\":{\"instanceGuid\":\"plugin-instance-1\",\"token\":\"plugin-token-1\","
            + "\"outerLayoutSchema\":" + quote(LAYOUT) + ",\"slots\":[]}}}]}";

    static final String INIT = "{\"defaultLaunchDelayMilliseconds\":0,\"clientTimeoutMilliseconds\":5000}";

    private final HttpServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> sessions = new CopyOnWriteArrayList<>();

    public PlacementServer() throws IOException {
        this(0);
    }

    /** Serves on the given port of 127.0.0.1 (the one res/values/rokt.xml names), or a free one for 0. */
    public PlacementServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/init", exchange -> reply(exchange, 200, INIT));
        server.createContext("/v1/experiences/", exchange -> {
            String session = exchange.getRequestHeaders().getFirst("session-id");
            sessions.add(session == null ? "" : session);
            reply(exchange, 200, EXPERIENCE);
        });
        server.createContext("/v1/events", exchange -> {
            events.add(read(exchange.getRequestBody()));
            reply(exchange, 200, "");
        });
        server.createContext("/v1/diagnostics", exchange -> reply(exchange, 200, ""));
        server.createContext("/v1/timings/", exchange -> reply(exchange, 200, ""));
        server.start();
    }

    /** The base URL the SDK's network layer is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The session header of each experience request, "" where none was sent. */
    public List<String> sessions() {
        return sessions;
    }

    public List<String> events() {
        return events;
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
