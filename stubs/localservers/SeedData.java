package localservers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The seed data of the local stand-in servers (class path resource localservers/seed.json):
 * stores with hours and coordinates, one menu of categories, products and option groups, and the
 * loyalty, gift card, content and dine-in data. Lookups walk the JSON; nothing is copied.
 */
public final class SeedData {

    public static final String RESOURCE = "/localservers/seed.json";

    public final JSONObject root;

    public SeedData(JSONObject root) {
        this.root = root;
    }

    /** Reads the seed file from the class path. */
    public static SeedData load() throws IOException, JSONException {
        try (InputStream in = SeedData.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IOException("Seed data not on the class path: " + RESOURCE);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new SeedData(new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
        }
    }

    public JSONArray stores() throws JSONException {
        return root.getJSONArray("stores");
    }

    /** The store with this id, or null. */
    public JSONObject store(long id) throws JSONException {
        JSONArray stores = stores();
        for (int i = 0; i < stores.length(); i++) {
            if (stores.getJSONObject(i).getLong("id") == id) {
                return stores.getJSONObject(i);
            }
        }
        return null;
    }

    /** The store whose key (e.g. "extref" or "telephone") has this value, or null. */
    public JSONObject storeBy(String key, String value) throws JSONException {
        JSONArray stores = stores();
        for (int i = 0; i < stores.length(); i++) {
            if (value.equals(stores.getJSONObject(i).optString(key))) {
                return stores.getJSONObject(i);
            }
        }
        return null;
    }

    public JSONArray categories() throws JSONException {
        return root.getJSONObject("menu").getJSONArray("categories");
    }

    /** Every product of the menu. */
    public List<JSONObject> products() throws JSONException {
        List<JSONObject> products = new ArrayList<>();
        JSONArray categories = categories();
        for (int i = 0; i < categories.length(); i++) {
            JSONArray items = categories.getJSONObject(i).getJSONArray("products");
            for (int j = 0; j < items.length(); j++) {
                products.add(items.getJSONObject(j));
            }
        }
        return products;
    }

    /** The product with this id, or null. */
    public JSONObject product(long id) throws JSONException {
        for (JSONObject p : products()) {
            if (p.getLong("id") == id) {
                return p;
            }
        }
        return null;
    }

    /** The option with this id, searched through every group and nested group, or null. */
    public JSONObject option(long id) throws JSONException {
        for (JSONObject p : products()) {
            JSONObject found = findOption(p.optJSONArray("optiongroups"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject findOption(JSONArray groups, long id) throws JSONException {
        if (groups == null) {
            return null;
        }
        for (int i = 0; i < groups.length(); i++) {
            JSONArray options = groups.getJSONObject(i).getJSONArray("options");
            for (int j = 0; j < options.length(); j++) {
                JSONObject option = options.getJSONObject(j);
                if (option.getLong("id") == id) {
                    return option;
                }
                JSONObject nested = findOption(option.optJSONArray("modifiers"), id);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    public JSONObject section(String name) throws JSONException {
        return root.getJSONObject(name);
    }
}
