package localservers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the marketing contacts service: a client-credentials token (POST to the root or
 * to any path ending in /token), then look-up (GET ?email=&amp;site=), creation (POST) and update (PUT) of a
 * contact under api/{service}/v1.0/contacts, any service name. Contacts are kept by the member's
 * email and site; a new contact gets its DineID (in memberships) here, and an update keeps it. A
 * contact call without a bearer token is refused. Base URL: http://127.0.0.1:port/.
 */
public class ContactsServer extends LocalServer {

    private static final String CONTACTS = "/api/[^/]+/v1\\.0/contacts";

    private final Map<String, JSONObject> contacts = new ConcurrentHashMap<>();
    private final AtomicLong dineIds = new AtomicLong(700000);

    public ContactsServer(SeedData seed) {
        super(seed);
        route("POST", "/|/(?:.*/)?token", c -> obj("access_token", newId(), "token_type", "Bearer", "expires_in", 3600, "scope", "read"));
        route("GET", CONTACTS, c -> {
            if (c.bearer() == null) {
                return error(401, "No token");
            }
            JSONObject contact = contacts.get(key(c.query.get("email"), c.query.get("site")));
            return contact == null ? error(404, "Contact not found") : contact;
        });
        route("POST", CONTACTS, c -> {
            if (c.bearer() == null) {
                return error(401, "No token");
            }
            JSONObject body = c.json();
            String key = key(body.optString("email"), body.optString("site"));
            if (contacts.containsKey(key)) {
                return error(409, "Contact already exists");
            }
            JSONObject memberships = body.optJSONObject("memberships");
            if (memberships == null) {
                body.put("memberships", memberships = new JSONObject());
            }
            memberships.put("DineID", String.valueOf(dineIds.incrementAndGet()));
            contacts.put(key, body);
            return new Reply(201, body);
        });
        route("PUT", CONTACTS, c -> {
            if (c.bearer() == null) {
                return error(401, "No token");
            }
            JSONObject body = c.json();
            JSONObject contact = contacts.get(key(body.optString("email"), body.optString("site")));
            if (contact == null) {
                return error(404, "Contact not found");
            }
            String dineId = contact.getJSONObject("memberships").getString("DineID");
            merge(contact, body);
            contact.getJSONObject("memberships").put("DineID", dineId);
            return contact;
        });
    }

    @Override
    public String basePath() {
        return "/";
    }

    /** The stored contact for this email and site, or null. */
    public JSONObject contact(String email, String site) {
        return contacts.get(key(email, site));
    }

    private static String key(String email, String site) {
        return String.valueOf(email).toLowerCase() + "|" + site;
    }

    private static void merge(JSONObject contact, JSONObject body) throws JSONException {
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String k = keys.next();
            contact.put(k, body.get(k));
        }
    }
}
