package localservers;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stands in for the static media host: the product images JSON (any path ending in
 * national_menu_product_images.json), a map of product id to image URL on this host. Base URL:
 * http://127.0.0.1:port; the app's URLs keep their paths, e.g. /-/media//Files/... . Videos under
 * /-/media/ answer a few bytes of text.
 */
public class StaticServer extends LocalServer {

    public StaticServer(SeedData seed) {
        super(seed);
        route("GET", ".*/national_menu_product_images\\.json", c -> {
            JSONObject images = seed.root.getJSONObject("productImages");
            JSONObject out = new JSONObject();
            for (Iterator<String> keys = images.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, baseUrl() + "/" + images.getString(key));
            }
            return out;
        });
        route("GET", "/-/media/.*\\.mp4", c -> new Reply(200, "video " + c.path, "video/mp4"));
    }
}
