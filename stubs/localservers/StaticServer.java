package localservers;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Stands in for the static media host: the product images JSON (any path ending in
 * national_menu_product_images.json), a map of product id to image URL on this host. Base URL:
 * http://127.0.0.1:port; the app's URLs keep their paths, e.g. /-/media//Files/... . Videos under
 * /-/media/ answer a few bytes of text. The app's web pages (About, FAQ, Privacy, Terms, ...) are
 * /pages/NAME, each a small HTML file of the class path folder localservers/pages. The seed's
 * images (/images/NAME.png) are the PNG files of the class path folder localservers/images.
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
        route("GET", "/pages/([a-z]+)", c -> page(c.param(1)));
        route("GET", "/images/([a-z0-9-]+\\.png)", c -> image(c.param(1)));
    }

    /** The image file localservers/images/NAME, or 404 when there is none. */
    private static Reply image(String name) throws Exception {
        try (InputStream in = StaticServer.class.getResourceAsStream("/localservers/images/" + name)) {
            return in == null ? new Reply(404, "no image " + name, "text/plain") : new Reply(200, in.readAllBytes(), "image/png");
        }
    }

    /** The page file localservers/pages/NAME.html, or 404 when there is none. */
    private static Reply page(String name) throws Exception {
        try (InputStream in = StaticServer.class.getResourceAsStream("/localservers/pages/" + name + ".html")) {
            if (in == null) {
                return new Reply(404, "<html><body><h1>Page not found</h1></body></html>", "text/html; charset=utf-8");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new Reply(200, out.toString(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
    }
}
