/*
 * Keeps each table's check in an in-memory map keyed by "restaurantId/locationId", opening it on
 * the first order POST, and recomputes its subtotal, tax from the seed's salesTaxRate, total and
 * text receipt through total on every read or change. Item prices come from the request or the
 * seeded product, plus modifiers priced recursively from seeded options times their quantity. The
 * payment route adds the tip and marks the check paid only while payments are approved, and
 * closing then drops the check from the map. Routes that act on a check id go through withCheck,
 * which holds the server's lock for the lookup and the change.
 */
package localservers;

import org.hashids.Hashids;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the dine-in point-of-sale API (the app's dine-in resources): the restaurant,
 * the seeded menu with item modifiers, the table's check (opened, read, items added, paid,
 * closed), ordering-enabled settings, payment gateways, the check-in token lookup, the
 * geofenced store list and the short link of a table's QR code (/t/{table code}), which redirects
 * to the check-in page with the table's restaurant and location ids. Base URL: http://127.0.0.1:port (no path prefix; some paths carry /v3).
 * The bearer token is ignored. A check payment redirects to the failure URL and leaves the check
 * unpaid unless setPaymentsApproved(true) is called.
 */
public class DineInPosServer extends LocalServer {

    private static final String LOC = "/restaurants/([^/]+)/locations/([^/]+)";

    private final AtomicLong ids = new AtomicLong(70000);
    private final Map<String, JSONObject> checks = new LinkedHashMap<>();
    private volatile boolean paymentsApproved;

    public DineInPosServer(SeedData seed) {
        super(seed);
        route("GET", "/restaurants/", c -> obj("id", dineIn().getString("restaurantId"), "name", "Dine in"));
        route("GET", LOC + "/menu", c -> menu());
        route("GET", LOC + "/menu/([^/]+)/modifiers", c -> {
            JSONObject p = seed.product(Long.parseLong(c.param(3)));
            return p == null ? error(404, "Item not found") : modifiers(p.optJSONArray("optiongroups"));
        });
        route("GET", LOC + "/orderingEnabled", c -> obj("orderingEnabled", true, "paymentEnabled", true));
        route("GET", LOC + "/gateways", c -> new JSONArray(dineIn().getJSONArray("gateways").toString()));
        route("POST", LOC + "/orders", c -> check(c.param(1) + "/" + c.param(2), true));
        route("GET", "/v3" + LOC + "/orders", c -> {
            JSONObject check = check(c.param(1) + "/" + c.param(2), false);
            return check == null ? error(404, "No open check for this table") : check;
        });
        route("PUT", LOC + "/orders/([^/]+)/items", c -> withCheck(c.param(3), check -> {
            JSONArray lines = c.json().optJSONArray("lineItems");
            for (int i = 0; lines != null && i < lines.length(); i++) {
                JSONObject l = lines.getJSONObject(i);
                String id = l.optString("id", l.optString("itemId"));
                JSONObject p = id.matches("\\d+") ? seed.product(Long.parseLong(id)) : null;
                JSONArray modifiers = new JSONArray();
                double price = (l.has("price") ? l.getDouble("price") : p == null ? 0 : p.getDouble("cost"))
                        + ring(l.optJSONArray("modifiers"), modifiers);
                check.getJSONArray("orderedItems").put(obj("id", id, "name", p == null ? l.optString("name") : p.getString("name"),
                        "quantity", l.optInt("quantity", 1), "price", cents(price), "modifiers", modifiers));
            }
            return total(check);
        }));
        route("POST", LOC + "/orders/([^/]+)/payment", c -> withCheck(c.param(3), check -> {
            JSONObject body = c.json();
            if (paymentsApproved) {
                total(check.put("tip", Double.parseDouble(body.optString("tip", "0"))).put("paid", true));
            }
            return obj("redirectUrl", body.optString(paymentsApproved ? "successUrl" : "failureUrl"), "redirectType", "url",
                    "successUrl", body.optString("successUrl"), "failureUrl", body.optString("failureUrl"));
        }));
        route("POST", "/v3" + LOC + "/orders/([^/]+)/close", c -> withCheck(c.param(3), check -> {
            if (!check.optBoolean("paid")) {
                return error(422, "The check is not paid.");
            }
            checks.values().remove(check);
            return obj("closed", true);
        }));
        route("GET", "/restaurants/checkin/location", c -> {
            String token = c.query.getOrDefault("token", "");
            String[] table = tableOf(token);
            JSONObject l = table == null ? null : location(table[1]);
            return l == null ? error(404, "Unknown table") : obj("restaurantId", table[0], "locationId", l.getString("locationId"),
                    "tableId", token, "restaurantName", l.getString("restaurantName"));
        });
        route("GET", "/restaurants/location", c -> stores());
        route("GET", "/t/([A-Z0-9]+)", c -> {
            String[] table = tableOf(c.param(1));
            return table == null ? error(404, "Unknown table") : new Reply(303, "", "text/plain").header("Location",
                    "https://www.restaurant.example/en/dine-in/initiate?id=" + c.param(1) + "&rewardcode=" + String.format("%013d", Long.parseLong(table[0] + table[1]))
                            + "&storeId=" + table[0] + "&locationId=" + table[1]);
        });
    }

    /** The restaurant and location ids in a table's printed code (a hashid of their 4 + 3 digits), or null. */
    static String[] tableOf(String code) {
        long[] n = new Hashids("HASHIDS_SALT_PLACEHOLDER", 7, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890").decode(code);
        String digits = n.length == 1 ? String.valueOf(n[0]) : "";
        return digits.length() == 7 ? new String[]{digits.substring(0, 4), digits.substring(4)} : null;
    }

    /** Whether check payments succeed (false: declined). */
    public void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    private JSONObject dineIn() throws JSONException {
        return seed.section("dineIn");
    }

    /** The seeded location with this id, or null. */
    private JSONObject location(String locationId) throws JSONException {
        JSONArray locations = dineIn().getJSONArray("locations");
        for (int i = 0; i < locations.length(); i++) {
            if (locations.getJSONObject(i).getString("locationId").equals(locationId)) {
                return locations.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Prices the modifiers sent with an item from the seed's options (nested ones too, each times
     * its quantity), adds them to rung as kept on the check, and answers their price.
     */
    private double ring(JSONArray sent, JSONArray rung) throws JSONException {
        double price = 0;
        for (int i = 0; sent != null && i < sent.length(); i++) {
            JSONObject m = sent.getJSONObject(i);
            String id = m.optString("id");
            JSONObject option = id.matches("\\d+") ? seed.option(Long.parseLong(id)) : null;
            JSONArray nested = new JSONArray();
            double each = (option == null ? 0 : option.optDouble("cost", 0)) + ring(m.optJSONArray("modifiers"), nested);
            int quantity = m.optInt("quantity", 1);
            price += each * quantity;
            rung.put(obj("id", id, "name", option == null ? m.optString("name") : option.getString("name"), "quantity", quantity,
                    "price", cents(each), "modifiers", nested));
        }
        return price;
    }

    /**
     * Pays a table's open check with a tip: the tip goes on the check, which is marked paid and
     * closed (it leaves the table's open checks).
     */
    synchronized JSONObject pay(JSONObject check, double tip) throws JSONException {
        total(check.put("tip", cents(tip)).put("paid", true));
        checks.values().remove(check);
        return check;
    }

    /** The dine-in stores, as the geofence and payment store lists read them. */
    JSONArray stores() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray locations = dineIn().getJSONArray("locations");
        for (int i = 0; i < locations.length(); i++) {
            JSONObject l = locations.getJSONObject(i);
            out.put(obj("id", l.getString("locationId"), "restaurantId", dineIn().getString("restaurantId"),
                    "locationId", l.getString("locationId"), "restaurantName", l.getString("restaurantName"),
                    "name", l.getString("restaurantName"), "latitude", l.getDouble("latitude"), "longitude", l.getDouble("longitude")));
        }
        return out;
    }

    /** The open check of a restaurant's location, or null. */
    synchronized JSONObject openCheck(String restaurantId, String locationId) throws JSONException {
        return check(restaurantId + "/" + locationId, false);
    }

    /** The check with this id, or null. */
    synchronized JSONObject checkById(String id) throws JSONException {
        for (JSONObject check : checks.values()) {
            if (check.getString("id").equals(id)) {
                return check;
            }
        }
        return null;
    }

    /** The open check of a table, opened first when create is set. */
    private synchronized JSONObject check(String table, boolean create) throws JSONException {
        JSONObject check = checks.get(table);
        if (check == null && create) {
            check = obj("id", String.valueOf(ids.incrementAndGet()), "restaurant", dineIn().getString("restaurantId"),
                    "serverId", "1", "serverName", dineIn().getString("serverName"), "posReceipt", "", "tip", 0.0,
                    "totalDiscount", 0.0, "orderingEnabled", true, "configs", new JSONArray(), "orderedItems", new JSONArray());
            checks.put(table, check);
        }
        return check == null ? null : total(check);
    }

    private JSONObject total(JSONObject check) throws JSONException {
        double subtotal = 0;
        StringBuilder receipt = new StringBuilder();
        JSONArray items = check.getJSONArray("orderedItems");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            subtotal += item.getDouble("price") * item.getInt("quantity");
            receipt.append(item.getInt("quantity")).append(' ').append(item.optString("name")).append(' ').append(item.getDouble("price")).append('\n');
            JSONArray modifiers = item.optJSONArray("modifiers");
            for (int j = 0; modifiers != null && j < modifiers.length(); j++) {
                receipt.append("  ").append(modifiers.getJSONObject(j).optString("name")).append('\n');
            }
        }
        check.put("posReceipt", receipt.toString());
        double tax = cents(subtotal * seed.root.optDouble("salesTaxRate", 0));
        return check.put("subtotal", cents(subtotal)).put("tax", tax)
                .put("total", cents(subtotal + tax + check.getDouble("tip") - check.getDouble("totalDiscount")));
    }

    private Object withCheck(String id, CheckOp op) throws Exception {
        synchronized (this) {
            JSONObject check = checkById(id);
            return check == null ? error(404, "Check not found") : op.apply(check);
        }
    }

    private interface CheckOp {
        Object apply(JSONObject check) throws Exception;
    }

    private JSONObject menu() throws JSONException {
        JSONArray categories = new JSONArray();
        JSONArray seeded = seed.categories();
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject cat = seeded.getJSONObject(i);
            JSONArray items = new JSONArray();
            JSONArray products = cat.getJSONArray("products");
            for (int j = 0; j < products.length(); j++) {
                JSONObject p = products.getJSONObject(j);
                items.put(obj("id", String.valueOf(p.getLong("id")), "name", p.getString("name"), "description", p.optString("description"),
                        "price", p.getDouble("cost"), "calories", p.optString("basecalories"), "type", "item", "images", new JSONArray()));
            }
            categories.put(obj("id", String.valueOf(cat.getLong("id")), "name", cat.getString("name"), "description", cat.optString("description"),
                    "type", "category", "images", new JSONArray(), "items", items));
        }
        return obj("id", dineIn().getString("restaurantId"), "categories", categories);
    }

    private JSONArray modifiers(JSONArray groups) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            JSONArray options = new JSONArray();
            JSONArray seeded = g.getJSONArray("options");
            for (int j = 0; j < seeded.length(); j++) {
                JSONObject o = seeded.getJSONObject(j);
                options.put(obj("id", String.valueOf(o.getLong("id")), "name", o.getString("name"), "price", o.optDouble("cost", 0),
                        "calories", 0, "quantity", 1, "modifiers", modifiers(o.optJSONArray("modifiers"))));
            }
            boolean required = g.optBoolean("mandatory");
            out.put(obj("id", String.valueOf(g.getLong("id")), "name", g.getString("description"), "isRequired", required,
                    "minSelects", required ? 1 : 0, "maxSelects", g.optInt("maxselects", 1), "quantity", 1, "options", options));
        }
        return out;
    }
}
