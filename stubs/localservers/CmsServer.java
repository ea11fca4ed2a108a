package localservers;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the content service (the app's content host service): the hero feed, the app
 * settings of /mobile/android/version, the rewards feed, the signed-in user's news feed, the hosted-payment
 * switch of GetStoreHpcStatus, the checkout cross-sell offer, the stores that hide pay-in-restaurant, a
 * store's details and the post-order survey (kept in surveys()). The first path segment (the content namespace) may be anything.
 * Base URL: http://127.0.0.1:port (no path prefix); the x-api-key header is ignored.
 */
public class CmsServer extends LocalServer {

    private final List<JSONObject> surveys = new CopyOnWriteArrayList<>();

    public CmsServer(SeedData seed, OrderingServer ordering) {
        super(seed);
        route("GET", "/[^/]+/news/HeroFeed", c -> obj("data", content().getJSONObject("heroFeed")));
        route("GET", "/mobile/android/version", c -> content().getJSONObject("appVersion"));
        route("GET", "/[^/]+/news/[a-z]+feed", c -> obj("Feed", content().getJSONArray("rewardsFeed")));
        route("GET", "/[^/]+/news/feed", c -> c.query.getOrDefault("email", "").isEmpty() ? error(400, "No email")
                : obj("feed", content().getJSONArray("newsFeed")));
        route("GET", "/[^/]+/payment/gethidepayinrestaurants", c -> obj("stores", content().getJSONArray("hidePayInRestaurants")));
        route("POST", "/[^/]+/indexing/submitonlineordersurvey", c -> {
            surveys.add(c.json());
            return obj("success", true, "id", surveys.size());
        });
        route("GET", "/[^/]+/locations/GetRestaurantDetails", c -> {
            JSONObject store = seed.storeBy("extref", c.query.getOrDefault("storenumber", ""));
            return store == null ? error(404, "Store not found")
                    : obj("acceptAllergenInstructions", store.optBoolean("acceptallergeninstructions"), "isDualBrand", store.optBoolean("isdualbrand"));
        });
        route("GET", "/[^/]+/menu/GetStoreHpcStatus", c -> obj("useHpc", content().optBoolean("useHpc")));
        route("GET", "/[^/]+/home/order/crosssell", c -> {
            JSONObject basket = ordering.basketView(c.query.getOrDefault("basketid", ""));
            return basket == null ? error(404, "Basket not found") : CrossSellServer.crossSells(seed, basket);
        });
    }

    /** The surveys posted so far, oldest first. */
    public List<JSONObject> surveys() {
        return surveys;
    }

    private JSONObject content() throws org.json.JSONException {
        return seed.section("content");
    }
}
