package localservers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Stands in for the maps web service's geocoding and place details (the app's UserLocation):
 * GET /maps/api/geocode/json?address=... and GET /maps/api/place/details/json?place_id=..., answered
 * from the seed's mapsAddresses. An address matches when its full text starts with the text asked
 * for (case, commas and line breaks aside); a place id is an address text, as the places stand-in
 * makes them. A geocoded text that is no such address but names seeded stores' ZIP, city or street
 * (a store search) answers one result at their middle, with a viewport around them. An address it
 * doesn't know gets the service's empty answer (ZERO_RESULTS; NOT_FOUND with an empty result).
 * Base URL: http://127.0.0.1:port.
 */
public class MapsServer extends LocalServer {
    /** Degrees that a store search's viewport reaches past its stores. */
    private static final double STORE_AREA_PAD = 0.05;

    public MapsServer(SeedData seed) {
        super(seed);
        route("GET", "/maps/api/geocode/json", c -> {
            JSONArray results = new JSONArray();
            JSONObject address = find(c.query.get("address"));
            if (address != null) {
                results.put(place(address));
            } else {
                JSONObject area = storeArea(c.query.getOrDefault("address", ""));
                if (area != null) {
                    results.put(area);
                }
            }
            return obj("results", results, "status", results.length() > 0 ? "OK" : "ZERO_RESULTS");
        });
        route("GET", "/maps/api/place/details/json", c -> {
            JSONObject address = find(c.query.get("place_id"));
            // An unknown place id answers an empty result, which the app's reader takes as no address.
            return address == null ? obj("html_attributions", new JSONArray(), "result", new JSONObject(), "status", "NOT_FOUND")
                    : obj("html_attributions", new JSONArray(), "result", place(address), "status", "OK");
        });
    }

    /** The seeded stores whose ZIP, city or street the text names, as one result at their middle, or null. */
    private JSONObject storeArea(String address) throws JSONException {
        String text = address.toLowerCase(Locale.US);
        double north = -90, south = 90, east = -180, west = 180;
        int found = 0;
        JSONArray stores = seed.root.getJSONArray("stores");
        for (int i = 0; i < stores.length(); i++) {
            JSONObject store = stores.getJSONObject(i);
            if (names(text, store.optString("zip")) || names(text, store.optString("city"))
                    || names(text, store.optString("streetaddress"))) {
                north = Math.max(north, store.getDouble("latitude"));
                south = Math.min(south, store.getDouble("latitude"));
                east = Math.max(east, store.getDouble("longitude"));
                west = Math.min(west, store.getDouble("longitude"));
                found++;
            }
        }
        if (found == 0) {
            return null;
        }
        JSONObject viewport = obj("northeast", obj("lat", north + STORE_AREA_PAD, "lng", east + STORE_AREA_PAD),
                "southwest", obj("lat", south - STORE_AREA_PAD, "lng", west - STORE_AREA_PAD));
        return obj("formatted_address", address, "geometry",
                obj("location", obj("lat", (north + south) / 2, "lng", (east + west) / 2), "viewport", viewport));
    }

    /** Whether the text holds this store field (a field that is empty names nothing). */
    private static boolean names(String text, String field) {
        return !field.isEmpty() && text.contains(field.toLowerCase(Locale.US));
    }

    /** The first seed address whose full text starts with this text, or null. */
    private JSONObject find(String text) throws JSONException {
        String asked = plain(text);
        JSONArray addresses = seed.root.getJSONArray("mapsAddresses");
        for (int i = 0; !asked.isEmpty() && i < addresses.length(); i++) {
            if (plain(formatted(addresses.getJSONObject(i))).startsWith(asked)) {
                return addresses.getJSONObject(i);
            }
        }
        return null;
    }

    private static String plain(String text) {
        return text == null ? "" : text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", " ").trim();
    }

    private static String formatted(JSONObject a) throws JSONException {
        return a.getString("number") + " " + a.getString("street") + ", " + a.getString("city") + ", "
                + a.getString("state") + " " + a.getString("zip") + ", USA";
    }

    /** The address as a geocoding result: its components, text, place id and location with a small viewport. */
    private JSONObject place(JSONObject a) throws JSONException {
        double lat = a.getDouble("lat");
        double lng = a.getDouble("lng");
        JSONArray components = new JSONArray()
                .put(component(a.getString("number"), a.getString("number"), "street_number"))
                .put(component(a.getString("street"), a.getString("street"), "route"))
                .put(component(a.getString("city"), a.getString("city"), "locality", "political"))
                .put(component(a.getString("stateName"), a.getString("state"), "administrative_area_level_1", "political"))
                .put(component("United States", "US", "country", "political"))
                .put(component(a.getString("zip"), a.getString("zip"), "postal_code"));
        return obj("address_components", components, "formatted_address", formatted(a), "place_id", formatted(a),
                "types", new JSONArray().put("street_address"),
                "geometry", obj("location", obj("lat", lat, "lng", lng), "location_type", "ROOFTOP",
                        "viewport", obj("northeast", obj("lat", lat + 0.0015, "lng", lng + 0.0015),
                                "southwest", obj("lat", lat - 0.0015, "lng", lng - 0.0015))));
    }

    private static JSONObject component(String longName, String shortName, String... types) throws JSONException {
        JSONArray t = new JSONArray();
        for (String type : types) {
            t.put(type);
        }
        return obj("long_name", longName, "short_name", shortName, "types", t);
    }
}
