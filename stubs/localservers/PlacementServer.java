package localservers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the offer-placement service (an outside ad service) that the placement SDK calls:
 * init, one experience (a column with a text and a close button, of type "layouts") for any page,
 * and events, diagnostics and timings, keeping the event bodies and the session headers it was
 * sent. Full URL: http://127.0.0.1:port/v1/... (res/values/rokt.xml names port 18088).
 */
public class PlacementServer extends LocalServer {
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

    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> sessions = new CopyOnWriteArrayList<>();

    public PlacementServer(SeedData seed) {
        super(seed);
        route("GET", "/v1/init", c -> INIT);
        route("POST", "/v1/experiences/.+", c -> {
            String session = c.header("session-id");
            sessions.add(session == null ? "" : session);
            return new Reply(200, EXPERIENCE).header("rokt-experience-type", "layouts");
        });
        route("POST", "/v1/events", c -> {
            events.add(c.body);
            return null;
        });
        route("POST", "/v1/diagnostics", c -> null);
        route("POST", "/v1/timings/.+", c -> null);
    }

    /** The SDK joins its paths to a base URL that ends in a slash. */
    @Override
    public String basePath() {
        return "/";
    }

    /** The session header of each experience request, "" where none was sent. */
    public List<String> sessions() {
        return sessions;
    }

    public List<String> events() {
        return events;
    }

    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
