package localservers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the cross-sell service (the app's own cross-sell host): GET /basket/{id} answers the ordering
 * server's basket and GET /basket/{id}/crosssell the seeded cross-sell products that the basket
 * lacks, with its subtotal. Base URL: http://127.0.0.1:port (no path prefix).
 */
public class CrossSellServer extends LocalServer {

    public CrossSellServer(SeedData seed, OrderingServer ordering) {
        super(seed);
        route("GET", "/basket/([^/]+)", c -> {
            JSONObject basket = ordering.basketView(c.param(1));
            return basket == null ? error(404, "Basket not found") : basket;
        });
        route("GET", "/basket/([^/]+)/crosssell", c -> {
            JSONObject basket = ordering.basketView(c.param(1));
            return basket == null ? error(404, "Basket not found") : crossSells(seed, basket);
        });
    }

    /** The cross-sell offer for a basket: seeded products not in it, with the basket's subtotal. */
    static JSONObject crossSells(SeedData seed, JSONObject basket) throws JSONException {
        JSONObject offer = new JSONObject(seed.section("content").getJSONObject("crossSell").toString());
        JSONArray lines = basket.getJSONArray("products");
        JSONArray ids = seed.root.getJSONArray("crossSellProductIds");
        JSONArray products = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            boolean inBasket = false;
            for (int j = 0; j < lines.length(); j++) {
                inBasket |= lines.getJSONObject(j).getLong("productId") == ids.getLong(i);
            }
            JSONObject p = seed.product(ids.getLong(i));
            if (!inBasket && p != null) {
                products.put(obj("MenuProduct", obj("id", p.getLong("id"), "name", p.getString("name"),
                        "description", p.optString("description"), "cost", p.getDouble("cost"), "isalcohol", false)));
            }
        }
        return offer.put("CurrentSubtotal", basket.getDouble("subtotal")).put("Image_Url", JSONObject.NULL)
                .put("CrossSellProducts", products);
    }
}
