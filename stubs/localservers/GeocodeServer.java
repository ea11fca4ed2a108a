package localservers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Stands in for the maps geocoding service (UserLocation.geocodeLocation): GET /geocode/json with
 * an address finds the seeded stores whose ZIP, city or street the address names (ignoring case)
 * and answers one result at their middle, with a viewport around them padded by 0.05 degrees; an
 * address that names none answers no results (status ZERO_RESULTS). Base URL:
 * http://127.0.0.1:port/geocode/json.
 */
public class GeocodeServer extends LocalServer {
    private static final double PAD_DEGREES = 0.05;

    public GeocodeServer(SeedData seed) {
        super(seed);
        route("GET", "/geocode/json", c -> {
            String address = c.query.getOrDefault("address", "");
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
            JSONArray results = new JSONArray();
            if (found > 0) {
                JSONObject viewport = obj(
                        "northeast", obj("lat", north + PAD_DEGREES, "lng", east + PAD_DEGREES),
                        "southwest", obj("lat", south - PAD_DEGREES, "lng", west - PAD_DEGREES));
                results.put(obj("formatted_address", address, "geometry",
                        obj("location", obj("lat", (north + south) / 2, "lng", (east + west) / 2), "viewport", viewport)));
            }
            return obj("results", results, "status", found > 0 ? "OK" : "ZERO_RESULTS");
        });
    }

    /** Whether the address text holds this store field (a field that is empty names nothing). */
    private static boolean names(String text, String field) {
        return !field.isEmpty() && text.contains(field.toLowerCase(Locale.US));
    }
}
