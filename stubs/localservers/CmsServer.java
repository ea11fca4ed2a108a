package localservers;

import org.json.JSONObject;

/**
 * Stands in for the content service (the app's content host service): the hero feed, the app
 * settings of /mobile/android/version, the rewards feed, the hosted-payment switch of GetStoreHpcStatus and
 * the checkout cross-sell offer. The first path segment (the content namespace) may be anything.
 * Base URL: http://127.0.0.1:port (no path prefix); the x-api-key header is ignored.
 */
public class CmsServer extends LocalServer {

    public CmsServer(SeedData seed, OrderingServer ordering) {
        super(seed);
        route("GET", "/[^/]+/news/HeroFeed", c -> obj("data", content().getJSONObject("heroFeed")));
        route("GET", "/mobile/android/version", c -> content().getJSONObject("appVersion"));
        route("GET", "/[^/]+/news/[a-z]+feed", c -> obj("Feed", content().getJSONArray("rewardsFeed")));
        route("GET", "/[^/]+/menu/GetStoreHpcStatus", c -> obj("useHpc", content().optBoolean("useHpc")));
        route("GET", "/[^/]+/home/order/crosssell", c -> {
            JSONObject basket = ordering.basketView(c.query.getOrDefault("basketid", ""));
            return basket == null ? error(404, "Basket not found") : CrossSellServer.crossSells(seed, basket);
        });
    }

    private JSONObject content() throws org.json.JSONException {
        return seed.section("content");
    }
}
