package localservers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stands in for the loyalty REST service (LoyaltyServiceApi): balance, rewards, history, the
 * stack market, receipt check-in, activating a redeemable, redeeming merchandise and validating a
 * reward's coupon code. It works on the accounts of the loyalty mobile server, whose access token
 * the app sends as accessToken. Base URL: http://127.0.0.1:port/ (paths are
 * api/ecomloyalty-{brand}/v1.0/..., any brand, or api/loyalty/v1.0/...). Every
 * answer is the envelope MessageCode, Message, Help, AppName, Details.
 */
public class LoyaltyRestServer extends LocalServer {

    private static final String L = "/api/(?:ecomloyalty-[^/]+|loyalty)/v1\\.0/";

    private final LoyaltyMobileServer accounts;
    private final Set<String> validatedCoupons = new HashSet<>();

    public LoyaltyRestServer(SeedData seed, LoyaltyMobileServer accounts) {
        super(seed);
        this.accounts = accounts;
        route("GET", L + "balance", c -> withAccount(c.query.get("accessToken"), a ->
                obj("accountBalance", obj("pointsPending", a.getInt("pending"), "availablePoints", a.getInt("points")))));
        route("GET", L + "rewards", c -> withAccount(c.query.get("accessToken"), a -> obj("rewards", rewards(a))));
        route("GET", L + "history", c -> withAccount(c.query.get("accessToken"), a -> obj("accountHistory", history(a))));
        route("POST", L + "stack_market", c -> envelope(obj("redeemables", stackMarket(), "rewards", new JSONArray())));
        route("POST", L + "checkin", c -> {
            JSONObject body = c.json();
            return withAccount(body.optString("accessToken", null), a -> {
                Double amount = accounts.claimReceipt(body.getJSONObject("checkin").optString("barcode"));
                if (amount == null) {
                    return new Reply(400, wrap("InvalidCheckin", "Receipt unknown or already scanned.", obj()));
                }
                boolean first = a.getJSONArray("checkins").length() == 0;
                int points = accounts.receiptPoints(amount);
                JSONObject checkin = accounts.checkIn(a, points, "", "receipt");
                return obj("checkin", obj("id", checkin.getString("id"), "createdDate", checkin.getString("created_at"),
                        "pendingPoints", a.getInt("pending"), "pointsEarned", points, "firstCheckIn", first, "storeNumber", ""));
            });
        });
        route("POST", L + "coupon_validation", c -> {
            JSONObject body = c.json();
            String code = body.optString("reward");
            JSONObject owner = accounts.accountWithRedemption(code);
            if (owner == null) {
                return coupon("DINE-ERR-0007", "The coupon is not valid.");
            }
            if (!owner.getJSONObject("profile").getString("email").equalsIgnoreCase(body.optString("emailAddress"))) {
                return coupon("DINE-REDEEM-101", "The coupon belongs to another account.");
            }
            if (!validatedCoupons.add(code)) {
                return coupon("DINE-REDEEM-301", "The coupon was already used today.");
            }
            return coupon("DINE-REDEEM-201", "The coupon is valid.");
        });
        route("POST", L + "activate", c -> {
            JSONObject body = c.json();
            return withAccount(body.optString("accessToken", null), a -> {
                JSONObject item = item(body.getJSONObject("reward").getInt("id"));
                if (item == null) {
                    return new Reply(404, wrap("NotFound", "Reward not found.", obj()));
                }
                JSONObject redemption = accounts.redeem(a, item.getString("name"), item.getInt("value"), item.getInt("id"));
                if (redemption == null) {
                    return new Reply(400, wrap("InsufficientPoints", "Not enough points.", obj()));
                }
                return obj("redeemables", new JSONArray(), "rewards", new JSONArray().put(reward(redemption, item)));
            });
        });
        route("POST", L + "redeem_merchandise", c -> {
            JSONObject body = c.json();
            return withAccount(body.optString("accessToken", null), a -> {
                JSONObject item = item(body.getJSONObject("reward").getInt("redeemableId"));
                if (item == null) {
                    return new Reply(404, wrap("NotFound", "Reward not found.", obj()));
                }
                JSONObject redemption = accounts.redeem(a, item.getString("name"), item.getInt("value"), item.getInt("id"));
                if (redemption == null) {
                    return new Reply(400, wrap("InsufficientPoints", "Not enough points.", obj()));
                }
                return obj("reward", obj("status", "issued", "value", item.getInt("value"), "cateogary", "merchandise",
                        "name", item.getString("name"), "qty", "1", "amount", 0.0, "type", "merchandise",
                        "id", String.valueOf(item.getInt("id")), "menuFamily", "", "menuMajorGroup", "",
                        "serial", redemption.getString("redemption_tracking_code"), "redemptionId", redemption.getInt("redemption_id"),
                        "trackingCode", redemption.getString("redemption_tracking_code")));
            });
        });
    }

    @Override
    public String basePath() {
        return "/";
    }

    @Override
    protected Reply error(int status, String message) {
        return new Reply(status, wrap("Error", message, obj()));
    }

    private JSONObject wrap(String code, String message, JSONObject details) {
        return obj("MessageCode", code, "Message", message, "Help", "", "AppName", "loyalty", "Details", details);
    }

    /** The coupon validation answer: its Details is the message text. */
    private static JSONObject coupon(String code, String message) {
        return obj("MessageCode", code, "Message", message, "Help", "", "AppName", "loyalty", "Details", message);
    }

    private JSONObject envelope(JSONObject details) {
        return wrap("Success", "Success", details);
    }

    /** Runs op on the account of the token and wraps its details; an unknown token answers 401. */
    private Object withAccount(String token, AccountOp op) throws Exception {
        JSONObject account = accounts.account(token);
        if (account == null) {
            return new Reply(401, wrap("Unauthorized", "The access token is not valid.", obj()));
        }
        synchronized (accounts) {
            Object details = op.apply(account);
            return details instanceof Reply ? details : envelope((JSONObject) details);
        }
    }

    private interface AccountOp {
        Object apply(JSONObject account) throws Exception;
    }

    private JSONArray stackMarket() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray items = seed.root.getJSONObject("loyalty").getJSONArray("stackMarket");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            out.put(obj("id", item.getInt("id"), "name", item.getString("name"), "description", item.getString("description"),
                    "value", item.getInt("value"), "image", item.getString("image"), "metadata", item.getString("metadata"),
                    "properties", item.getJSONArray("properties"), "message", null, "trackingCode", null, "expiration", null));
        }
        return out;
    }

    private JSONObject item(int id) throws JSONException {
        JSONArray items = seed.root.getJSONObject("loyalty").getJSONArray("stackMarket");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getInt("id") == id) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** This field of the mobile API's catalog redeemable with this id, or "" when it has none. */
    private String catalogField(int id, String field) throws JSONException {
        JSONArray items = seed.root.getJSONObject("loyalty").getJSONArray("redeemables");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getInt("redeemable_id") == id) {
                return items.getJSONObject(i).optString(field);
            }
        }
        return "";
    }

    private JSONObject reward(JSONObject redemption, JSONObject item) throws JSONException {
        return obj("id", item == null ? redemption.getInt("redeemable_id") : item.getInt("id"), "name", redemption.getString("redeemable_name"),
                "description", item == null ? catalogField(redemption.getInt("redeemable_id"), "description") : item.getString("description"), "status", redemption.getString("redemption_status"),
                "value", redemption.getInt("redeemed_value"), "image", item == null ? catalogField(redemption.getInt("redeemable_id"), "redeemable_image_url") : item.getString("image"),
                "metadata", item == null ? "{}" : item.getString("metadata"), "properties", item == null ? new JSONArray() : item.getJSONArray("properties"), "message", "",
                "trackingCode", redemption.getString("redemption_tracking_code"), "expiration", redemption.getString("expiring_at"));
    }

    private JSONArray rewards(JSONObject account) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray redemptions = account.getJSONArray("redemptions");
        for (int i = 0; i < redemptions.length(); i++) {
            JSONObject r = redemptions.getJSONObject(i);
            JSONObject reward = reward(r, item(r.getInt("redeemable_id")));
            out.put(obj("id", String.valueOf(reward.getInt("id")), "name", reward.getString("name"), "description", reward.getString("description"),
                    "status", reward.getString("status"), "value", reward.getInt("value"), "image", reward.getString("image"),
                    "trackingCode", reward.getString("trackingCode"), "expiration", reward.getString("expiration")));
        }
        return out;
    }

    private JSONArray history(JSONObject account) throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        out.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONArray result = new JSONArray();
        JSONArray events = account.getJSONArray("history");
        for (int i = events.length() - 1; i >= 0; i--) {
            JSONObject e = events.getJSONObject(i);
            Date date = in.parse(e.getString("date"));
            result.put(obj("channel", "app", "date", out.format(date), "description", e.getString("description"),
                    "disapproved", false, "name", e.getString("event_title"), "pancoins", Math.abs(Integer.parseInt(e.getString("event_value").replace(" points", ""))),
                    "title", e.getString("event_title"),
                    "type", e.getString("event_type")));
        }
        return result;
    }
}
