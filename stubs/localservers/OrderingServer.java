package localservers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the ordering API (the app's ordering services, its token call and OrderTrackerApi): restaurants with near
 * search and calendars, the menu with modifiers and nested options, baskets that total their
 * products, orders created from baskets, and users with faves, favourite locations, delivery
 * addresses and billing accounts. Base URL: http://127.0.0.1:port/v1.1 (order tracking takes it
 * with a trailing slash; the token call is served at the host root). Errors carry
 * "message" and "num"; num 100 is an unknown user token. A card or gift card payment is declined
 * unless setCardPaymentsApproved(true) is called; gift cards (the seed's storedValueCards) pay up
 * to their balance. The menu's images are on the static host that serveImagesFrom names, and a
 * coupon is a seed coupon or a reward code that the loyalty server (redeemRewardsOf) issued to the
 * basket's user.
 */
public class OrderingServer extends LocalServer {

    private static final String V = "/v1.1";
    private static final String ID = "([^/]+)";
    private static final String NUM = "(\\d+)";

    /**
     * Users, baskets, orders and gift card balances live only in these in-memory maps, keyed by
     * generated ids and tokens, so every account, basket and order is lost when this server object
     * is discarded, whereas the real ordering service keeps them across sessions.
     */
    private final AtomicLong ids = new AtomicLong(100000);
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> baskets = new LinkedHashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, Double> giftCardBalances = new LinkedHashMap<>();
    private volatile boolean cardPaymentsApproved;
    private LocalServer imageHost;
    private LoyaltyMobileServer loyalty;

    public OrderingServer(SeedData seed) {
        super(seed);
        restaurantRoutes();
        menuRoutes();
        basketRoutes();
        orderRoutes();
        userRoutes();
        // Feedback is accepted with an empty answer and its body is thrown away; nothing is stored
        // or passed on, unlike the real service, which records it.
        route("POST", V + "/feedback", c -> obj());
        JSONArray cards = seed.root.optJSONArray("storedValueCards");
        for (int i = 0; cards != null && i < cards.length(); i++) {
            JSONObject card = cards.optJSONObject(i);
            giftCardBalances.put(card.optString("number"), card.optDouble("balance"));
        }
    }

    /** The host whose base URL the menu gives as its image path. */
    public void serveImagesFrom(LocalServer host) {
        imageHost = host;
    }

    /** The loyalty server whose issued reward codes a basket takes as coupons. */
    public void redeemRewardsOf(LoyaltyMobileServer server) {
        loyalty = server;
    }

    @Override
    public String basePath() {
        return V;
    }

    /** Whether card payments on submit succeed (false: declined). */
    public void setCardPaymentsApproved(boolean approved) {
        cardPaymentsApproved = approved;
    }

    // ---------------------------------------------------------------- restaurants

    private void restaurantRoutes() {
        route("GET", V + "/restaurants", c -> restaurants(seed.stores(), null));
        route("GET", V + "/restaurants/near", c -> {
            double lat = Double.parseDouble(c.query.get("lat").replace(',', '.'));
            double lng = Double.parseDouble(c.query.get("long").replace(',', '.'));
            double radius = Double.parseDouble(c.query.getOrDefault("radius", "25").replace(',', '.'));
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
            List<JSONObject> near = new ArrayList<>();
            JSONArray stores = seed.stores();
            for (int i = 0; i < stores.length(); i++) {
                JSONObject s = stores.getJSONObject(i);
                if (miles(lat, lng, s.getDouble("latitude"), s.getDouble("longitude")) <= radius) {
                    near.add(s);
                }
            }
            near.sort((a, b) -> Double.compare(miles(lat, lng, a.optDouble("latitude"), a.optDouble("longitude")),
                    miles(lat, lng, b.optDouble("latitude"), b.optDouble("longitude"))));
            return restaurants(array(near.subList(0, Math.min(limit, near.size()))), new double[]{lat, lng});
        });
        route("GET", V + "/restaurants/bytelephone/" + ID, c -> restaurants(listOf(seed.storeBy("telephone", c.param(1))), null));
        route("GET", V + "/restaurants/byref/" + ID, c -> restaurants(listOf(seed.storeBy("extref", c.param(1))), null));
        route("GET", V + "/restaurants/" + NUM, c -> {
            JSONObject s = seed.store(c.longParam(1));
            return s == null ? error(404, "Restaurant not found") : restaurant(s, null);
        });
        route("GET", V + "/restaurants/" + NUM + "/calendars", c -> calendars(c));
        route("GET", V + "/restaurants/" + NUM + "/disclaimers", c -> obj("disclaimers", new JSONArray()));
    }

    private JSONArray listOf(JSONObject store) {
        JSONArray a = new JSONArray();
        if (store != null) {
            a.put(store);
        }
        return a;
    }

    private JSONObject restaurants(JSONArray stores, double[] from) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < stores.length(); i++) {
            out.put(restaurant(stores.getJSONObject(i), from));
        }
        return obj("restaurants", out);
    }

    private JSONObject restaurant(JSONObject s, double[] from) throws JSONException {
        double distance = from == null ? 0 : cents(miles(from[0], from[1], s.getDouble("latitude"), s.getDouble("longitude")));
        return obj("id", s.getLong("id"), "name", s.getString("name"), "storename", s.getString("storename"),
                "telephone", s.getString("telephone"), "streetaddress", s.getString("streetaddress"),
                "crossstreet", s.optString("crossstreet"), "city", s.getString("city"), "state", s.getString("state"),
                "zip", s.getString("zip"), "country", "US", "latitude", s.getDouble("latitude"), "longitude", s.getDouble("longitude"),
                "url", "", "mobileurl", "", "distance", distance, "extref", s.getString("extref"),
                "advanceonly", false, "advanceorderdays", 7, "supportscoupons", true, "supportedcardtypes", "Visa/Mastercard/Amex",
                "supportstip", true, "utcoffset", s.optInt("utcoffset"), "supportsdispatch", s.optBoolean("supportsdispatch"),
                "candeliver", s.optBoolean("candeliver"), "availabilitymessage", "", "supportscurbside", s.optBoolean("supportscurbside"),
                "supportsdinein", s.optBoolean("supportsdinein"), "supportsonlineordering", true, "hasolopass", false,
                "isavailable", true, "customfields", new JSONArray(), "labels", new JSONArray(),
                "deliveryfeetiers", new JSONArray().put(obj("amount", seed.root.optDouble("deliveryFee"), "subtotalminimum", 0, "feetype", "fixed")));
    }

    private Object calendars(Call c) throws Exception {
        JSONObject s = seed.store(c.longParam(1));
        if (s == null) {
            return error(404, "Restaurant not found");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.US);
        Date from = day.parse(c.query.get("from").substring(0, 8));
        Date to = day.parse(c.query.get("to").substring(0, 8));
        JSONArray hours = s.getJSONArray("hours");
        JSONArray ranges = new JSONArray();
        Calendar cal = Calendar.getInstance();
        for (cal.setTime(from); !cal.getTime().after(to); cal.add(Calendar.DATE, 1)) {
            String name = weekday.format(cal.getTime());
            for (int i = 0; i < hours.length(); i++) {
                JSONObject h = hours.getJSONObject(i);
                if (h.getString("weekday").equals(name)) {
                    String d = day.format(cal.getTime());
                    ranges.put(obj("start", d + " " + h.getString("start"), "end", d + " " + h.getString("end"), "weekday", name));
                }
            }
        }
        JSONArray calendar = new JSONArray();
        for (String type : new String[]{"business", "pickup", "curbsidepickup", "delivery", "dispatch", "dinein"}) {
            calendar.put(obj("type", type, "label", type, "ranges", ranges));
        }
        return obj("calendar", calendar);
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- menu

    private void menuRoutes() {
        route("GET", V + "/restaurants/" + NUM + "/menu", c -> {
            if (seed.store(c.longParam(1)) == null) {
                return error(404, "Restaurant not found");
            }
            JSONArray categories = new JSONArray();
            JSONArray seeded = seed.categories();
            for (int i = 0; i < seeded.length(); i++) {
                JSONObject cat = seeded.getJSONObject(i);
                JSONArray products = new JSONArray();
                JSONArray items = cat.getJSONArray("products");
                for (int j = 0; j < items.length(); j++) {
                    products.put(product(items.getJSONObject(j)));
                }
                categories.put(obj("id", cat.getLong("id"), "name", cat.getString("name"), "description", cat.optString("description"),
                        "images", new JSONArray(), "products", products));
            }
            return obj("imagepath", imageHost == null ? "" : imageHost.baseUrl() + "/", "categories", categories);
        });
        route("GET", V + "/products/" + NUM + "/(modifiers|options)", c -> {
            JSONObject p = seed.product(c.longParam(1));
            return p == null ? error(404, "Product not found") : obj("optiongroups", groups(p.optJSONArray("optiongroups"), null));
        });
        route("GET", V + "/options/" + NUM + "/nested", c -> {
            JSONObject o = seed.option(c.longParam(1));
            return o == null ? error(404, "Option not found") : obj("optiongroups", groups(o.optJSONArray("modifiers"), o.getLong("id")));
        });
    }

    private JSONObject product(JSONObject p) throws JSONException {
        return obj("id", p.getLong("id"), "chainproductid", p.getLong("id"), "name", p.getString("name"),
                "description", p.optString("description"), "cost", p.getDouble("cost"), "basecalories", p.optString("basecalories", null),
                "maxcalories", null, "caloriesseparator", null, "displayid", String.valueOf(p.getLong("id")),
                "starthour", 0, "endhour", 24, "imagefilename", seed.root.getJSONObject("productImages").optString(String.valueOf(p.getLong("id"))), "images", new JSONArray(), "menuitemlabels", new JSONArray(),
                "metadata", new JSONArray());
    }

    private JSONArray groups(JSONArray seeded, Long parentChoice) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject g = seeded.getJSONObject(i);
            JSONArray options = new JSONArray();
            JSONArray seededOptions = g.getJSONArray("options");
            for (int j = 0; j < seededOptions.length(); j++) {
                JSONObject o = seededOptions.getJSONObject(j);
                JSONArray nested = o.optJSONArray("modifiers");
                boolean children = nested != null && nested.length() > 0;
                // an option with no choices of its own has no modifiers (null), as the app's model reads it
                options.put(obj("id", o.getLong("id"), "name", o.getString("name"), "isdefault", o.optBoolean("isdefault"),
                        "cost", o.optDouble("cost", 0), "children", children,
                        "basecalories", null, "maxcalories", null, "adjustsparentcalories", false, "adjustsparentprice", false,
                        "caloriesseparator", null, "modifiers", children ? groups(nested, o.getLong("id")) : null, "fields", new JSONArray(),
                        "metadata", new JSONArray()));
            }
            boolean mandatory = g.optBoolean("mandatory");
            out.put(obj("id", g.getLong("id"), "description", g.getString("description"), "mandatory", mandatory,
                    "parentchoiceid", parentChoice == null ? "" : String.valueOf(parentChoice),
                    "minselects", mandatory ? 1 : 0, "maxselects", g.optInt("maxselects", 1),
                    "supportschoicequantities", false, "options", options, "metadata", new JSONArray()));
        }
        return out;
    }

    // ---------------------------------------------------------------- baskets

    private void basketRoutes() {
        String b = V + "/baskets/" + ID;
        route("POST", V + "/baskets/create", c -> {
            JSONObject body = c.json();
            JSONObject store = seed.store(body.getLong("vendorid"));
            if (store == null) {
                return error(404, "Restaurant not found");
            }
            return render(newBasket(store, body.isNull("authtoken") ? null : body.optString("authtoken", null)));
        });
        route("POST", V + "/baskets/createfromfave", c -> {
            JSONObject user = users.get(c.query.get("authtoken"));
            JSONObject fave = user == null ? null : byId(user.getJSONArray("faves"), c.json().getLong("faveid"));
            return fave == null ? error(404, "Favorite not found") : reorder(fave.getJSONArray("products"), fave.getLong("vendorid"), user);
        });
        route("POST", V + "/baskets/createfromorder", c -> {
            JSONObject body = c.json();
            JSONObject order = body.has("orderref") ? orderByRef(body.getString("orderref")) : orders.get(body.optString("id"));
            return order == null ? error(404, "Order not found") : reorder(order.getJSONArray("products"), order.getLong("vendorid"), users.get(c.query.get("authtoken")));
        });
        route("GET", b, c -> basket(c, x -> x));
        route("POST", b + "/products", c -> basket(c, x -> addProduct(x, c.json(), null)));
        route("POST", b + "/products/batch", c -> basket(c, x -> batch(x, c.json(), false)));
        route("PUT", b + "/products/batch", c -> basket(c, x -> batch(x, c.json(), true)));
        route("PUT", b + "/products/" + NUM, c -> basket(c, x -> addProduct(x, c.json(), c.longParam(2))));
        route("DELETE", b + "/products/" + NUM, c -> basket(c, x -> {
            JSONArray lines = x.getJSONArray("products");
            for (int i = 0; i < lines.length(); i++) {
                if (lines.getJSONObject(i).getLong("id") == c.longParam(2)) {
                    lines.remove(i);
                    return x;
                }
            }
            return error(404, "Product not in basket");
        }));
        route("PUT", b + "/timewanted", c -> basket(c, x -> setTimeWanted(x, c.json())));
        route("DELETE", b + "/timewanted", c -> basket(c, x -> x.put("timewanted", JSONObject.NULL).put("timemode", "asap")));
        route("PUT", b + "/deliverymode", c -> basket(c, x -> x.put("deliverymode", c.json().getString("deliverymode"))));
        route("GET", b + "/deliveryaddress", c -> basket(c, x -> x.isNull("deliveryaddress") ? error(404, "No delivery address") : x.getJSONObject("deliveryaddress")));
        route("PUT", b + "/(deliveryaddress|dispatchaddress)", c -> basket(c, x -> {
            JSONObject a = address(c.json());
            x.put("deliveryaddress", a).put("deliverymode", c.param(2).startsWith("dispatch") ? "dispatch" : "delivery");
            JSONObject user = users.get(x.optString("authtoken"));
            if (user != null && !containsAddress(user.getJSONArray("deliveryaddresses"), a)) {
                user.getJSONArray("deliveryaddresses").put(new JSONObject(a.toString()));
            }
            return x;
        }));
        route("DELETE", b + "/deliveryaddress", c -> basket(c, x -> x.put("deliveryaddress", JSONObject.NULL).put("deliverymode", "pickup")));
        route("PUT", b + "/tip", c -> basket(c, x -> x.put("tip", c.json().getDouble("amount"))));
        route("PUT", b + "/customfields", c -> basket(c, x -> {
            JSONObject f = c.json();
            x.getJSONArray("customfields").put(obj("id", f.optInt("id"), "label", f.optString("label"), "value", f.optString("value"),
                    "isrequired", f.optBoolean("isrequired"), "scope", f.optString("scope"), "validationregex", f.optString("validationregex")));
            return x;
        }));
        route("PUT", b + "/coupon", c -> basket(c, x -> {
            String code = c.json().getString("couponcode");
            if (couponValue(x, code) == null) {
                return error(400, "The coupon code is not valid.");
            }
            return x.put("coupon", code);
        }));
        route("DELETE", b + "/coupon", c -> basket(c, x -> x.put("coupon", JSONObject.NULL)));
        // The basket's loyalty routes always answer no schemes and no rewards, and applying or
        // removing a reward hands back the basket unchanged; in this stub a reward reaches a
        // basket only as a coupon code (see couponValue), where the real service applies the
        // reward to the basket itself.
        route("(GET|POST)", b + "/loyaltyschemes", c -> basket(c, x -> obj("schemes", new JSONArray())));
        route("GET", b + "/loyaltyrewards(/qualifying)?", c -> basket(c, x -> obj("rewards", new JSONArray())));
        route("PUT", b + "/loyaltyrewards/byref", c -> basket(c, x -> x));
        route("DELETE", b + "/loyaltyrewards/" + ID, c -> basket(c, x -> x));
        route("GET", b + "/billingschemes", c -> basket(c, x -> billingSchemes(x)));
        route("GET", b + "/billingschemes/" + NUM + "/retrievebalance", c -> basket(c, x -> {
            Double balance = giftCardBalance(c.query.get("cardnumber"), c.query.get("pin"));
            return balance == null ? obj("success", false, "balance", 0.0, "message", "The gift card number or PIN is not valid.")
                    : obj("success", true, "balance", balance, "message", "");
        }));
        route("POST", b + "/validate", c -> basket(c, x -> validate(x)));
        route("POST", b + "/submit(/multiplepayments)?", c -> basket(c, x -> submit(x, c.json())));
        route("POST", b + "/transfer", c -> basket(c, x -> {
            JSONObject store = seed.store(c.json().getLong("vendorid"));
            if (store == null) {
                return error(404, "Restaurant not found");
            }
            x.put("vendorid", store.getLong("id"));
            return obj("basket", render(x), "itemsnottransferred", new JSONArray());
        }));
    }

    /** The basket as the app reads it, with its totals, or null when there is none or it became an order. */
    public synchronized JSONObject basketView(String basketId) throws JSONException {
        JSONObject basket = baskets.get(basketId);
        return basket == null || basket.has("orderid") ? null : render(basket);
    }

    /** Runs op on the basket named by the path's first group; a JSONObject basket result is rendered. */
    private Object basket(Call c, BasketOp op) throws Exception {
        synchronized (this) {
            JSONObject basket = baskets.get(c.param(1));
            if (basket == null) {
                return error(404, "Basket not found");
            }
            if (basket.has("orderid")) {
                return error(400, "This basket has already been submitted.");
            }
            Object result = op.apply(basket);
            return result == basket ? render(basket) : result;
        }
    }

    private interface BasketOp {
        Object apply(JSONObject basket) throws Exception;
    }

    private JSONObject newBasket(JSONObject store, String authToken) throws JSONException {
        JSONObject basket = obj("id", newId(), "vendorid", store.getLong("id"), "authtoken", authToken, "deliverymode", "pickup",
                "timewanted", null, "timemode", "asap", "tip", 0.0, "coupon", null, "deliveryaddress", null,
                "products", new JSONArray(), "customfields", new JSONArray());
        baskets.put(basket.getString("id"), basket);
        return basket;
    }

    private Object reorder(JSONArray products, long vendorId, JSONObject user) throws Exception {
        JSONObject store = seed.store(vendorId);
        JSONObject basket = newBasket(store, user == null ? null : user.getString("authtoken"));
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            StringBuilder options = new StringBuilder();
            JSONArray choices = p.optJSONArray("choices");
            for (int j = 0; choices != null && j < choices.length(); j++) {
                options.append(j == 0 ? "" : ",").append(choices.getJSONObject(j).getLong("optionid"));
            }
            addProduct(basket, obj("productid", p.getLong("productid"), "quantity", p.getInt("quantity"), "options", options.toString(),
                    "specialinstructions", p.optString("specialinstructions")), null);
        }
        return render(basket);
    }

    /** Adds a product line, or replaces line lineId; answers an error Reply when a choice is missing or unknown. */
    private Object addProduct(JSONObject basket, JSONObject request, Long lineId) throws JSONException {
        JSONObject product = seed.product(request.getLong("productid"));
        if (product == null) {
            return error(400, "Product not found");
        }
        List<Long> optionIds = new ArrayList<>();
        if (request.has("choices") && request.getJSONArray("choices").length() > 0) {
            JSONArray choices = request.getJSONArray("choices");
            for (int i = 0; i < choices.length(); i++) {
                optionIds.add(choices.getJSONObject(i).getLong("choiceid"));
            }
        } else {
            for (String id : request.optString("options", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    optionIds.add(Long.parseLong(id.trim()));
                }
            }
        }
        JSONArray choices = new JSONArray();
        String problem = choose(product.optJSONArray("optiongroups"), optionIds, choices, 0);
        if (problem == null && choices.length() != optionIds.size()) {
            problem = "An option does not belong to " + product.getString("name") + ".";
        }
        if (problem != null) {
            return error(400, problem);
        }
        int quantity = Math.max(1, request.optInt("quantity", 1));
        double each = product.getDouble("cost");
        for (int i = 0; i < choices.length(); i++) {
            each += choices.getJSONObject(i).getDouble("cost");
        }
        JSONObject line = obj("id", lineId == null ? ids.incrementAndGet() : lineId, "productId", product.getLong("id"),
                "name", product.getString("name"), "quantity", quantity, "basecost", product.getDouble("cost"),
                "totalcost", cents(each * quantity), "specialinstructions", request.optString("specialinstructions", ""),
                "recipient", request.isNull("recipient") ? null : request.optString("recipient", null), "choices", choices);
        JSONArray lines = basket.getJSONArray("products");
        if (lineId != null) {
            for (int i = 0; i < lines.length(); i++) {
                if (lines.getJSONObject(i).getLong("id") == lineId) {
                    lines.put(i, line);
                    return basket;
                }
            }
            return error(404, "Product not in basket");
        }
        lines.put(line);
        return basket;
    }

    /** Collects the chosen options of these groups into choices; returns what is missing, or null. */
    private String choose(JSONArray groups, List<Long> optionIds, JSONArray choices, int indent) throws JSONException {
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            JSONArray options = g.getJSONArray("options");
            int picked = 0;
            for (int j = 0; j < options.length(); j++) {
                JSONObject o = options.getJSONObject(j);
                if (!optionIds.contains(o.getLong("id"))) {
                    continue;
                }
                picked++;
                choices.put(obj("id", ids.incrementAndGet(), "optionid", o.getLong("id"), "name", o.getString("name"),
                        "metric", 0, "indent", indent, "quantity", 1, "cost", o.optDouble("cost", 0), "customfields", new JSONArray()));
                String nested = choose(o.optJSONArray("modifiers"), optionIds, choices, indent + 1);
                if (nested != null) {
                    return nested;
                }
            }
            if (g.optBoolean("mandatory") && picked == 0) {
                return "Please make a selection for " + g.getString("description") + ".";
            }
            if (picked > g.optInt("maxselects", 1)) {
                return "Too many selections for " + g.getString("description") + ".";
            }
        }
        return null;
    }

    /**
     * Adds the products (POST), or updates the basket's lines whose ids the products name (PUT):
     * quantity, choices and notes.
     */
    private Object batch(JSONObject basket, JSONObject request, boolean update) throws JSONException {
        JSONArray products = request.getJSONArray("products");
        JSONArray errors = new JSONArray();
        JSONArray before = new JSONArray(basket.getJSONArray("products").toString());
        for (int i = 0; i < products.length(); i++) {
            Object r = update ? updateLine(basket, products.getJSONObject(i)) : addProduct(basket, products.getJSONObject(i), null);
            if (r instanceof Reply) {
                errors.put(obj("productid", products.getJSONObject(i).getInt("productid"), "message", new JSONObject(((Reply) r).body).getString("message")));
            }
        }
        if (errors.length() > 0) {
            basket.put("products", before);
        }
        return obj("errors", errors, "basket", render(basket));
    }

    /** Updates the line whose id is the request's productid with the request's quantity, choices and notes. */
    private Object updateLine(JSONObject basket, JSONObject request) throws JSONException {
        JSONObject line = byId(basket.getJSONArray("products"), request.getLong("productid"));
        if (line == null) {
            return error(404, "Product not in basket");
        }
        return addProduct(basket, new JSONObject(request.toString()).put("productid", line.getLong("productId")), line.getLong("id"));
    }

    private Object setTimeWanted(JSONObject basket, JSONObject request) throws JSONException {
        String wanted = request.has("timewanted") ? request.getString("timewanted")
                : String.format(Locale.US, "%04d%02d%02d %02d:%02d", request.getInt("year"), request.getInt("month"),
                request.getInt("day"), request.getInt("hour"), request.getInt("minute"));
        return basket.put("timewanted", wanted).put("timemode", "advance");
    }

    private JSONObject address(JSONObject a) throws JSONException {
        return obj("id", a.optInt("id") > 0 ? a.optInt("id") : (int) ids.incrementAndGet(), "building", a.optString("building"),
                "streetaddress", a.optString("streetaddress"), "city", a.optString("city"), "zipcode", a.optString("zipcode"),
                "phonenumber", a.optString("phonenumber"), "specialinstructions", a.optString("specialinstructions"),
                "isdefault", false);
    }

    private boolean containsAddress(JSONArray addresses, JSONObject a) throws JSONException {
        for (int i = 0; i < addresses.length(); i++) {
            JSONObject x = addresses.getJSONObject(i);
            if (x.optString("streetaddress").equals(a.optString("streetaddress")) && x.optString("zipcode").equals(a.optString("zipcode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The discount of a seed coupon, or of a reward code that the loyalty server issued to the
     * basket's user and that is not used yet (the seed's rewardDiscounts, by redeemable); null when
     * the code is neither.
     */
    private Double couponValue(JSONObject basket, String code) throws JSONException {
        JSONObject coupons = seed.root.optJSONObject("coupons");
        if (coupons != null && coupons.has(code)) {
            return coupons.getDouble(code);
        }
        JSONObject reward = issuedReward(basket, code);
        JSONObject discounts = seed.root.optJSONObject("rewardDiscounts");
        String redeemable = reward == null ? null : String.valueOf(reward.getInt("redeemable_id"));
        return discounts == null || redeemable == null || !discounts.has(redeemable) ? null : discounts.getDouble(redeemable);
    }

    /** The loyalty server's redemption with this code, issued to the basket's user and not used yet, or null. */
    private JSONObject issuedReward(JSONObject basket, String code) throws JSONException {
        JSONObject user = users.get(basket.optString("authtoken"));
        JSONObject member = loyalty == null || user == null ? null : loyalty.accountWithRedemption(code);
        if (member == null || !member.getJSONObject("profile").optString("email").equalsIgnoreCase(user.getString("emailaddress"))) {
            return null;
        }
        JSONObject reward = byKey(member.getJSONArray("redemptions"), "redemption_tracking_code", code);
        return reward != null && "issued".equals(reward.optString("redemption_status")) ? reward : null;
    }

    /** The balance of the seed gift card with this number and PIN, or null. */
    private synchronized Double giftCardBalance(String number, String pin) throws JSONException {
        JSONArray cards = seed.root.optJSONArray("storedValueCards");
        for (int i = 0; cards != null && i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            if (card.getString("number").equals(number) && card.getString("pin").equals(pin)) {
                return giftCardBalances.get(number);
            }
        }
        return null;
    }

    /** The basket as the app reads it, with its totals worked out from its lines. */
    private JSONObject render(JSONObject basket) throws JSONException {
        double subtotal = 0;
        JSONArray lines = basket.getJSONArray("products");
        for (int i = 0; i < lines.length(); i++) {
            subtotal += lines.getJSONObject(i).getDouble("totalcost");
        }
        subtotal = cents(subtotal);
        Double couponValue = basket.isNull("coupon") ? null : couponValue(basket, basket.getString("coupon"));
        double coupon = couponValue == null ? 0 : Math.min(subtotal, couponValue);
        String mode = basket.getString("deliverymode");
        double handoff = mode.equals("delivery") || mode.equals("dispatch") ? seed.root.optDouble("deliveryFee", 0) : 0;
        double tax = cents((subtotal - coupon) * seed.root.optDouble("salesTaxRate", 0));
        double tip = basket.getDouble("tip");
        double total = cents(subtotal - coupon + tax + tip + handoff);
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US);
        JSONObject store = seed.store(basket.getLong("vendorid"));
        JSONArray discounts = new JSONArray();
        if (coupon > 0) {
            discounts.put(obj("type", "Coupon", "description", basket.getString("coupon"), "amount", coupon));
        }
        return obj("id", basket.getString("id"), "vendorid", basket.getLong("vendorid"), "vendoronline", true,
                "timewanted", basket.get("timewanted"), "timemode", basket.getString("timemode"),
                "earliestreadytime", time.format(new Date(System.currentTimeMillis() + 15 * 60000)), "leadtimeestimateminutes", 15,
                "subtotal", subtotal, "salestax", tax, "total", total, "tip", tip, "coupondiscount", coupon, "discount", coupon,
                "deliverymode", mode, "customerhandoffcharge", handoff, "allowstip", true,
                "taxes", new JSONArray().put(obj("label", "Sales Tax", "tax", tax)),
                "fees", new JSONArray(), "discounts", discounts, "appliedrewards", new JSONArray(),
                "coupon", basket.isNull("coupon") ? null : obj("couponcode", basket.getString("coupon"), "description", basket.getString("coupon")),
                "deliveryaddress", basket.get("deliveryaddress"), "customfields", basket.getJSONArray("customfields"),
                "products", lines, "isupsellenabled", false, "vendorname", store == null ? "" : store.getString("name"));
    }

    private JSONObject billingSchemes(JSONObject basket) throws JSONException {
        JSONObject user = users.get(basket.optString("authtoken"));
        JSONArray cards = user == null ? new JSONArray() : billingAccounts(user, "creditcard");
        JSONArray giftCards = user == null ? new JSONArray() : billingAccounts(user, "giftcard");
        return obj("billingschemes", new JSONArray()
                .put(obj("id", 1, "name", "Credit Card", "type", "creditcard", "accounts", cards, "supportsfulladdresscollection", false))
                .put(obj("id", 2, "name", "Gift Card", "type", "giftcard", "accounts", giftCards, "supportsfulladdresscollection", false))
                .put(obj("id", 3, "name", "Pay In Store", "type", "payinstore", "accounts", new JSONArray(), "supportsfulladdresscollection", false)));
    }

    private Object validate(JSONObject basket) throws JSONException {
        if (basket.getJSONArray("products").length() == 0) {
            return error(400, "Your basket is empty.");
        }
        String mode = basket.getString("deliverymode");
        if ((mode.equals("delivery") || mode.equals("dispatch")) && basket.isNull("deliveryaddress")) {
            return error(400, "Please enter a delivery address.");
        }
        JSONObject b = render(basket);
        return obj("basketid", b.getString("id"), "subtotal", b.getDouble("subtotal"), "tax", b.getDouble("salestax"),
                "total", b.getDouble("total"), "customerhandoffcharge", b.getDouble("customerhandoffcharge"), "upsell", new JSONArray());
    }

    // ---------------------------------------------------------------- orders

    private Object submit(JSONObject basket, JSONObject post) throws Exception {
        Object valid = validate(basket);
        if (valid instanceof Reply) {
            return valid;
        }
        JSONObject user = users.get(post.optString("authtoken", basket.optString("authtoken")));
        Object refused = pay(post, user);
        if (refused != null) {
            return refused;
        }
        if (user == null && "user".equals(post.optString("usertype"))) {
            return error(401, "The user is not signed in.");
        }
        JSONObject b = render(basket);
        JSONObject store = seed.store(basket.getLong("vendorid"));
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US);
        long now = System.currentTimeMillis();
        JSONArray products = new JSONArray();
        JSONArray lines = b.getJSONArray("products");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONArray choices = new JSONArray();
            JSONArray lc = l.getJSONArray("choices");
            for (int j = 0; j < lc.length(); j++) {
                JSONObject ch = lc.getJSONObject(j);
                choices.put(obj("id", ch.getLong("id"), "optionid", ch.getLong("optionid"), "name", ch.getString("name"),
                        "quantity", 1, "cost", ch.getDouble("cost"), "indent", ch.getInt("indent")));
            }
            products.put(obj("id", l.getLong("id"), "productid", l.getLong("productId"), "name", l.getString("name"),
                    "quantity", l.getInt("quantity"), "totalcost", l.getDouble("totalcost"),
                    "specialinstructions", l.getString("specialinstructions"), "choices", choices, "customdata", ""));
        }
        String id = newId();
        long number = ids.incrementAndGet();
        JSONObject order = obj("id", id, "oloid", String.valueOf(number), "status", "In Progress",
                "orderref", post.optString("orderref", post.optString("reference", String.valueOf(number))),
                "vendorid", store.getLong("id"), "vendorname", store.getString("name"), "vendorextref", store.getString("extref"),
                "timeplaced", time.format(new Date(now)),
                "readytime", basket.isNull("timewanted") ? time.format(new Date(now + 15 * 60000)) : basket.getString("timewanted"),
                "timemode", basket.getString("timemode"), "deliverymode", b.getString("deliverymode"), "mode", "orderahead",
                "subtotal", b.getDouble("subtotal"), "salestax", b.getDouble("salestax"), "tip", b.getDouble("tip"),
                "discount", b.getDouble("discount"), "total", b.getDouble("total"), "customerhandoffcharge", b.getDouble("customerhandoffcharge"),
                "taxes", b.getJSONArray("taxes"), "fees", new JSONArray(), "totalfees", 0, "donations", new JSONArray(), "totalDonations", 0,
                "discounts", b.getJSONArray("discounts"), "customfields", b.getJSONArray("customfields"),
                "deliveryaddress", b.get("deliveryaddress"), "iseditable", true, "hasolopass", false, "arrivalstatus", null,
                "posreferenceresponse", "", "products", products,
                "firstname", user == null ? post.optString("firstname") : user.getString("firstname"),
                "lastname", user == null ? post.optString("lastname") : user.getString("lastname"),
                "emailaddress", user == null ? post.optString("emailaddress") : user.getString("emailaddress"));
        orders.put(id, order);
        // The basket stays, closed, so that a favourite can still be made from it; a reward code it
        // used is spent.
        basket.put("orderid", id);
        JSONObject reward = basket.isNull("coupon") ? null : issuedReward(basket, basket.getString("coupon"));
        if (reward != null) {
            reward.put("redemption_status", "redeemed");
        }
        if (user != null) {
            user.getJSONArray("orders").put(id);
        }
        return order;
    }

    /**
     * Takes the payments of a submit (its billing accounts, or the post itself): a card, new,
     * tokenized or saved, and a gift card are declined unless approved; a gift card (by number and
     * PIN, or a saved one) must be known and hold its amount, which its balance then loses. A gift
     * card or a credit card sent with saveonfile becomes one of the user's billing accounts.
     * Answers the refusal, or null when paid.
     */
    private synchronized Object pay(JSONObject post, JSONObject user) throws JSONException {
        JSONArray payments = post.optJSONArray("billingaccounts");
        if (payments == null) {
            payments = new JSONArray().put(post);
        }
        boolean charged = post.has("cardnumber") || post.has("token");
        Map<String, Double> giftCharges = new LinkedHashMap<>();
        List<String> saved = new ArrayList<>();
        List<JSONObject> savedCards = new ArrayList<>();
        for (int i = 0; i < payments.length(); i++) {
            JSONObject p = payments.getJSONObject(i);
            String method = p.optString("billingmethod");
            String giftCard = null;
            if ("storedvalue".equals(method)) {
                giftCard = billingField(p, "number");
                if (giftCardBalance(giftCard, billingField(p, "pin")) == null) {
                    return error(400, "The gift card number or PIN is not valid.");
                }
                if (p.optBoolean("saveonfile")) {
                    saved.add(giftCard);
                }
            } else if ("creditcard".equals(method) && p.optBoolean("saveonfile") && user != null) {
                savedCards.add(p);
            } else if ("billingaccount".equals(method)) {
                JSONObject account = user == null ? null : byKey(user.getJSONArray("billingaccounts"), "accountid", p.optLong("billingaccountid"));
                if (account == null) {
                    return error(400, "The billing account was not found.");
                }
                giftCard = account.optString("number", null);
            }
            charged |= "creditcard".equals(method) || "storedvalue".equals(method) || "billingaccount".equals(method);
            if (giftCard != null) {
                giftCharges.merge(giftCard, p.optDouble("amount", 0), Double::sum);
            }
        }
        if (charged && !cardPaymentsApproved) {
            return error(400, "The card was declined.");
        }
        for (Map.Entry<String, Double> e : giftCharges.entrySet()) {
            if (e.getValue() > giftCardBalances.get(e.getKey()) + 0.001) {
                return error(400, "The gift card balance is too low.");
            }
        }
        for (Map.Entry<String, Double> e : giftCharges.entrySet()) {
            giftCardBalances.put(e.getKey(), cents(giftCardBalances.get(e.getKey()) - e.getValue()));
        }
        for (String number : saved) {
            if (user != null && byKey(user.getJSONArray("billingaccounts"), "number", number) == null) {
                long id = ids.incrementAndGet();
                String suffix = number.substring(Math.max(0, number.length() - 4));
                user.getJSONArray("billingaccounts").put(obj("accountid", id, "accountidstring", String.valueOf(id), "accounttype", "giftcard",
                        "cardsuffix", suffix, "cardtype", "Gift Card", "description", "Gift Card x" + suffix, "expiration", "",
                        "isdefault", false, "number", number));
            }
        }
        for (JSONObject card : savedCards) {
            saveCreditCard(user, card);
        }
        return null;
    }

    private static String billingField(JSONObject payment, String name) throws JSONException {
        JSONArray fields = payment.optJSONArray("billingfields");
        for (int i = 0; fields != null && i < fields.length(); i++) {
            if (name.equals(fields.getJSONObject(i).optString("name"))) {
                return fields.getJSONObject(i).optString("value");
            }
        }
        return null;
    }

    /** The user's billing accounts, a gift card's with its balance now. */
    private JSONArray billingAccounts(JSONObject user, String type) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray accounts = user.getJSONArray("billingaccounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.has("number")) {
                a.put("balance", obj("balance", giftCardBalances.get(a.getString("number")), "message", "", "success", true));
            }
            if (type == null || type.equals(a.getString("accounttype"))) {
                out.put(a);
            }
        }
        return out;
    }

    /**
     * Keeps a card (its number and expiry, as a payment or POST /users/{token}/creditcard sends
     * them) as the user's default credit card account; its balance is a zero balance (the app
     * reads a balance of every account).
     */
    private void saveCreditCard(JSONObject user, JSONObject card) throws JSONException {
        String number = card.optString("cardnumber");
        String suffix = number.length() >= 4 ? number.substring(number.length() - 4) : number;
        long id = ids.incrementAndGet();
        user.put("cardsuffix", suffix);
        user.getJSONArray("billingaccounts").put(obj("accountid", id, "accountidstring", String.valueOf(id), "accounttype", "creditcard",
                "cardsuffix", suffix, "cardtype", "Visa", "description", "Visa x" + suffix,
                "expiration", card.optString("expiryyear") + "-" + card.optString("expirymonth"), "isdefault", true,
                "balance", obj("balance", 0.0, "message", "", "success", true)));
    }

    private JSONObject orderByRef(String ref) throws JSONException {
        for (JSONObject o : orders.values()) {
            if (o.getString("orderref").equals(ref) || o.getString("oloid").equals(ref)) {
                return o;
            }
        }
        return null;
    }

    private void orderRoutes() {
        route("GET", V + "/orders/byref/" + ID, c -> orFound(orderByRef(c.param(1))));
        route("GET", V + "/orders/" + ID, c -> orFound(orders.get(c.param(1))));
        route("POST", V + "/orders/" + ID + "/adjustments", c -> {
            JSONObject o = orders.get(c.param(1));
            if (o == null) {
                return error(404, "Order not found");
            }
            o.put("subtotal", c.json().getDouble("newsubtotal"));
            return obj("newsubtotal", o.getDouble("subtotal"));
        });
        route("GET", V + "/orders/" + ID + "/deliverystatus", c -> {
            JSONObject o = orders.get(c.param(1));
            if (o == null) {
                return error(404, "Order not found");
            }
            return obj("deliveries", deliveries(o));
        });
        route("POST", V + "/orders/" + ID + "/manualfire", c -> {
            JSONObject o = orders.get(c.param(1));
            return o == null ? error(404, "Order not found") : obj("message", "Fired", "order", o.put("status", "In Progress"));
        });
        route("POST", V + "/orders/" + ID + "/cancel", c -> {
            JSONObject o = orders.get(c.param(1));
            return o == null ? error(404, "Order not found") : o.put("status", "Canceled");
        });
        route("POST", V + "/orders/" + ID + "/createuser", c -> {
            JSONObject o = orders.get(c.param(1));
            if (o == null) {
                return error(404, "Order not found");
            }
            JSONObject user = newUser(o.getString("emailaddress"), o.getString("firstname"), o.getString("lastname"), "", c.json().optString("password"));
            if (user == null) {
                return error(400, "An account already exists for this email address.");
            }
            user.getJSONArray("orders").put(o.getString("id"));
            return obj("user", publicUser(user));
        });
    }

    /**
     * The delivery of a delivery or dispatch order (none for other modes): canceled with the
     * order; until its ready time it is prepared (Pending); the store's driver (the seed's
     * deliveryDrivers) then picks it up, is on the way from ten minutes after it and has delivered
     * thirty minutes after it.
     */
    private JSONArray deliveries(JSONObject order) throws Exception {
        String mode = order.getString("deliverymode");
        if (!mode.equals("delivery") && !mode.equals("dispatch")) {
            return new JSONArray();
        }
        long ready = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US).parse(order.getString("readytime")).getTime();
        long now = System.currentTimeMillis();
        String status = "Canceled".equals(order.optString("status")) ? "Canceled" : now < ready ? "Pending"
                : now < ready + 10 * 60000 ? "PickupInProgress" : now < ready + 30 * 60000 ? "DeliveryInProgress" : "Delivered";
        JSONObject drivers = seed.root.optJSONObject("deliveryDrivers");
        JSONObject driver = drivers == null || status.equals("Pending") ? null : drivers.optJSONObject(String.valueOf(order.getLong("vendorid")));
        return new JSONArray().put(obj("id", 1, "deliveryservice", mode.equals("dispatch") ? "Dispatch" : "In-house",
                "drivername", driver == null ? null : driver.getString("name"),
                "driverphonenumber", driver == null ? null : driver.getString("phone"), "status", status, "deliverystatus", status));
    }

    private Object orFound(JSONObject o) {
        return o == null ? error(404, "Order not found") : o;
    }

    // ---------------------------------------------------------------- users

    /** Signs up a user with a fresh token; null when the email is taken. */
    private synchronized JSONObject newUser(String email, String first, String last, String phone, String password) throws JSONException {
        for (JSONObject u : users.values()) {
            if (u.getString("emailaddress").equalsIgnoreCase(email)) {
                return null;
            }
        }
        JSONObject user = obj("authtoken", newId(), "emailaddress", email, "firstname", first, "lastname", last,
                "contactnumber", phone, "password", password, "cardsuffix", "", "reference", String.valueOf(ids.incrementAndGet()),
                "contactoptions", obj("emailreceipts", "true", "followups", "true", "optin", "false", "upsell", "false"),
                "faves", new JSONArray(), "favelocations", new JSONArray(), "deliveryaddresses", new JSONArray(),
                "billingaccounts", new JSONArray(), "orders", new JSONArray());
        users.put(user.getString("authtoken"), user);
        return user;
    }

    private JSONObject userByEmail(String email) throws JSONException {
        for (JSONObject u : users.values()) {
            if (u.getString("emailaddress").equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private JSONObject publicUser(JSONObject u) throws JSONException {
        return obj("authtoken", u.getString("authtoken"), "emailaddress", u.getString("emailaddress"),
                "firstname", u.getString("firstname"), "lastname", u.getString("lastname"), "cardsuffix", u.getString("cardsuffix"),
                "contactnumber", u.getString("contactnumber"), "reference", u.getString("reference"));
    }

    /** Runs op on the user whose token is the path's first group; unknown tokens answer num 100. */
    private Object user(Call c, UserOp op) throws Exception {
        synchronized (this) {
            JSONObject user = users.get(c.param(1));
            if (user == null) {
                return new Reply(401, obj("message", "Invalid Auth Token", "num", 100));
            }
            return op.apply(user);
        }
    }

    private interface UserOp {
        Object apply(JSONObject user) throws Exception;
    }

    /** The token of the user with this email, signing one up first when there is none. */
    public synchronized String tokenFor(String email, String first, String last, String phone, String password) throws JSONException {
        JSONObject user = userByEmail(email);
        if (user == null) {
            user = newUser(email, first, last, phone, password);
        }
        return user.getString("authtoken");
    }

    private Object getOrCreate(JSONObject body) throws JSONException {
        String email = body.optString("emailaddress", body.optString("providertoken") + "@users.local");
        JSONObject user = userByEmail(email);
        if (user == null) {
            user = newUser(email, body.optString("firstname"), body.optString("lastname"), body.optString("contactnumber"), "");
        }
        JSONObject out = publicUser(user);
        out.put("basketid", body.isNull("basketid") ? JSONObject.NULL : body.optString("basketid", null));
        return out;
    }

    private void userRoutes() {
        String u = V + "/users/" + ID;
        route("POST", V + "/users/create", c -> {
            JSONObject body = c.json();
            JSONObject user = newUser(body.getString("emailaddress"), body.optString("firstname"), body.optString("lastname"),
                    body.optString("contactnumber"), body.optString("password"));
            if (user == null) {
                return error(400, "An account already exists for this email address.");
            }
            if (body.has("optin")) {
                user.getJSONObject("contactoptions").put("optin", String.valueOf(body.get("optin")));
            }
            return publicUser(user).put("basketid", body.isNull("basketid") ? "" : body.optString("basketid", ""));
        });
        route("POST", V + "/users/authenticate", c -> {
            JSONObject body = c.json();
            JSONObject user = userByEmail(body.getString("login"));
            if (user == null || !user.getString("password").equals(body.getString("password"))) {
                return error(400, "Invalid email or password.");
            }
            return obj("user", publicUser(user), "basketid", body.opt("basketid"));
        });
        route("POST", "(?:" + V + ")?/users/getorcreate", c -> getOrCreate(c.json()));
        // Forgot password only checks that some user has this email and answers an empty object;
        // no reset message goes out and the password stays as it is, unlike the real service,
        // which sends the user a way to reset it.
        route("POST", V + "/users/forgotpassword", c -> userByEmail(c.json().getString("emailaddress")) == null
                ? error(404, "No account for this email address.") : obj());
        route("POST", u + "/password", c -> user(c, x -> {
            JSONObject body = c.json();
            if (!x.getString("password").equals(body.getString("currentpassword"))) {
                return error(400, "The current password is not correct.");
            }
            x.put("password", body.getString("newpassword"));
            return obj();
        }));
        route("GET", u, c -> user(c, this::publicUser));
        route("PUT", u, c -> user(c, x -> {
            JSONObject body = c.json();
            for (String k : new String[]{"firstname", "lastname", "emailaddress"}) {
                if (body.has(k)) {
                    x.put(k, body.getString(k));
                }
            }
            return publicUser(x);
        }));
        // Disables the user; the answer is the user (the app reads one).
        route("DELETE", u, c -> user(c, x -> {
            users.remove(x.getString("authtoken"));
            return publicUser(x);
        }));
        route("GET", u + "/contactdetails", c -> user(c, x -> obj("contactdetails", x.getString("contactnumber"))));
        route("PUT", u + "/contactdetails", c -> user(c, x -> {
            x.put("contactnumber", c.json().getString("contactdetails"));
            return obj("contactdetails", x.getString("contactnumber"));
        }));
        route("GET", u + "/contactoptions", c -> user(c, x -> x.getJSONObject("contactoptions")));
        route("PUT", u + "/contactoptions", c -> user(c, x -> {
            JSONObject body = c.json();
            JSONObject options = x.getJSONObject("contactoptions");
            for (String k : new String[]{"emailreceipts", "followups", "optin", "upsell"}) {
                if (body.has(k)) {
                    options.put(k, String.valueOf(body.get(k)));
                }
            }
            return options;
        }));
        route("GET", u + "/recentorders", c -> user(c, x -> recentOrders(x)));
        route("GET", V + "/users/byref/" + ID + "/recentorders", c -> {
            for (JSONObject x : users.values()) {
                if (x.getString("reference").equals(c.param(1))) {
                    return recentOrders(x);
                }
            }
            return obj("orders", new JSONArray());
        });
        route("GET", u + "/billingaccounts", c -> user(c, x -> obj("billingaccounts", billingAccounts(x, null))));
        route("DELETE", u + "/billingaccounts/" + NUM, c -> user(c, x -> removeById(x.getJSONArray("billingaccounts"), "accountid", c.longParam(2))));
        route("POST", u + "/creditcard", c -> user(c, x -> {
            saveCreditCard(x, c.json());
            return obj();
        }));
        // Removing the credit card only clears the user's cardsuffix; the credit card accounts
        // that saveCreditCard added stay in billingaccounts and are still listed, whereas the real
        // service drops the saved card.
        route("DELETE", u + "/creditcard", c -> user(c, x -> {
            x.put("cardsuffix", "");
            return obj();
        }));
        route("GET", u + "/faves", c -> user(c, x -> obj("faves", x.getJSONArray("faves"))));
        route("POST", u + "/faves", c -> user(c, x -> {
            JSONObject body = c.json();
            JSONObject basket = baskets.get(body.getString("basketid"));
            if (basket == null) {
                return error(404, "Basket not found");
            }
            JSONObject b = render(basket);
            JSONObject store = seed.store(basket.getLong("vendorid"));
            JSONArray products = new JSONArray();
            JSONArray lines = b.getJSONArray("products");
            for (int i = 0; i < lines.length(); i++) {
                JSONObject l = lines.getJSONObject(i);
                products.put(obj("id", l.getLong("id"), "productid", l.getLong("productId"), "name", l.getString("name"),
                        "quantity", l.getInt("quantity"), "totalcost", l.getDouble("totalcost"),
                        "specialinstructions", l.getString("specialinstructions"), "choices", l.getJSONArray("choices")));
            }
            x.getJSONArray("faves").put(obj("id", (int) ids.incrementAndGet(), "name", body.optString("description"),
                    "vendorid", store.getLong("id"), "vendorname", store.getString("name"), "disabled", false, "online", true,
                    "products", products));
            return obj("faves", x.getJSONArray("faves"));
        }));
        route("DELETE", u + "/faves/" + NUM, c -> user(c, x -> removeById(x.getJSONArray("faves"), "id", c.longParam(2))));
        route("GET", u + "/favelocations", c -> user(c, x -> obj("favelocations", x.getJSONArray("favelocations"))));
        route("POST", u + "/favelocations/" + NUM, c -> user(c, x -> {
            JSONObject store = seed.store(c.longParam(2));
            if (store == null) {
                return error(404, "Restaurant not found");
            }
            // The answer is the new favourite location (the app reads one).
            JSONObject fave = obj("id", (int) ids.incrementAndGet(), "vendorid", store.getLong("id"), "vendorname", store.getString("name"));
            x.getJSONArray("favelocations").put(fave);
            return fave;
        }));
        route("DELETE", u + "/favelocations/" + NUM, c -> user(c, x -> {
            JSONArray faves = x.getJSONArray("favelocations");
            for (int i = 0; i < faves.length(); i++) {
                JSONObject f = faves.getJSONObject(i);
                if (f.getLong("id") == c.longParam(2) || f.getLong("vendorid") == c.longParam(2)) {
                    faves.remove(i);
                    return obj();
                }
            }
            return error(404, "Favorite location not found");
        }));
        route("GET", u + "/userdeliveryaddresses", c -> user(c, x -> obj("deliveryaddresses", x.getJSONArray("deliveryaddresses"))));
        route("DELETE", u + "/userdeliveryaddresses/" + NUM, c -> user(c, x -> removeById(x.getJSONArray("deliveryaddresses"), "id", c.longParam(2))));
        route("GET", u + "/storedvalue/" + ID, c -> user(c, x -> {
            JSONObject card = byKey(billingAccounts(x, "giftcard"), "accountid", (long) Double.parseDouble(c.param(2)));
            return card == null ? obj("success", false, "balance", 0.0, "message", "No gift card with this account.")
                    : card.getJSONObject("balance").put("success", true);
        }));
    }

    private JSONObject recentOrders(JSONObject user) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray ids = user.getJSONArray("orders");
        for (int i = ids.length() - 1; i >= 0; i--) {
            out.put(orders.get(ids.getString(i)));
        }
        return obj("orders", out);
    }

    private static JSONObject byId(JSONArray items, long id) throws JSONException {
        return byKey(items, "id", id);
    }

    /** The item whose key has this value (a number or text), or null. */
    private static JSONObject byKey(JSONArray items, String key, Object value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(value).equals(items.getJSONObject(i).optString(key))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private Object removeById(JSONArray items, String key, long id) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getLong(key) == id) {
                items.remove(i);
                return obj();
            }
        }
        return error(404, "Not found");
    }
}
