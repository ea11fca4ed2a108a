package localservers;

import org.json.JSONObject;

/**
 * Stands in for the content service (SitecoreNewHostService): the hero feed, the app settings of
 * /mobile/android/version, the rewards feed, the hosted-payment switch of GetStoreHpcStatus and
 * the checkout cross-sell offer. Base URL: http://127.0.0.1:port (no path prefix); the x-api-key
 * header is ignored.
 */
public class CmsServer extends LocalServer {

    public CmsServer(SeedData seed, OrderingServer ordering) {
        super(seed);
        route("GET", "/sitecore/news/HeroFeed", c -> obj("data", content().getJSONObject("heroFeed")));
        route("GET", "/mobile/android/version", c -> content().getJSONObject("appVersion"));
        route("GET", "/sitecore/news/xboxfeed", c -> obj("Feed", content().getJSONArray("xboxFeed")));
        route("GET", "/sitecore/menu/GetStoreHpcStatus", c -> obj("useHpc", content().optBoolean("useHpc")));
        route("GET", "/[^/]+/home/order/crosssell", c -> {
            JSONObject basket = ordering.basketView(c.query.getOrDefault("basketid", ""));
            return basket == null ? error(404, "Basket not found") : CrossSellServer.crossSells(seed, basket);
        });
    }

    private JSONObject content() throws org.json.JSONException {
        return seed.section("content");
    }
}
