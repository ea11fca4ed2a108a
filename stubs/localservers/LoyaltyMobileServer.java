package localservers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the loyalty and gift card mobile API (the app's loyalty services):
 * users sign up, log in and out and update themselves, check-ins earn points, points buy
 * redeemables, gift cards are added, bought, reloaded, transferred and consolidated, and messages
 * are read. Base URL: http://127.0.0.1:port/api2/mobile/ (with the trailing slash). The digest
 * header and the client id are ignored; an unknown bearer token answers 401. Gift card purchases
 * and reloads are declined unless setPaymentsApproved(true) is called. An imported card is a
 * seeded card (loyalty.giftCards) found by its number and PIN; a receipt earns points from its
 * amount (loyalty.receipts, and the receipts that addReceipt holds) once.
 */
public class LoyaltyMobileServer extends LocalServer {

    private static final String M = "/api2/mobile/";
    private static final String ID = "([^/]+)";

    private final AtomicLong ids = new AtomicLong(9000);
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> cards = new LinkedHashMap<>();
    private final Map<String, Double> receipts = new LinkedHashMap<>();
    private volatile boolean paymentsApproved;

    public LoyaltyMobileServer(SeedData seed) {
        super(seed);
        JSONObject seeded = seed.root.optJSONObject("loyalty").optJSONObject("receipts");
        for (Iterator<String> codes = seeded == null ? null : seeded.keys(); codes != null && codes.hasNext(); ) {
            String code = codes.next();
            receipts.put(code, seeded.optDouble(code));
        }
        userRoutes();
        rewardRoutes();
        giftCardRoutes();
        messageRoutes();
        route("GET", M + "meta", c -> meta());
        route("GET", M + "version_notes", c -> obj("note", "", "notification_style", "none", "force_upgrade", false));
        route("POST", M + "feedbacks", c -> {
            // the app sends the access token in the body, not as a bearer header
            JSONObject body = c.json();
            synchronized (this) {
                JSONObject account = account(body.optString("access_token", c.bearer()));
                if (account == null) {
                    return new Reply(401, obj("error", "Please sign in again."));
                }
                account.getJSONArray("feedback").put(obj("feedback_id", ids.incrementAndGet(), "rating", body.opt("rating"),
                        "message", body.optString("message"), "created_at", date(System.currentTimeMillis())));
                return null;
            }
        });
        route("GET", M + "secure_tokens/" + ID, c -> signedIn(c, u -> obj("token", "client-token-" + c.param(1))));
        route("GET", M + "survey_details", c -> signedIn(c, u -> obj("survey_url", "", "id", c.query.get("user_survey_id"))));
        route("POST", M + "checkin_id/referrals", c -> signedIn(c, u -> null));
        route("POST", M + "migration_lookup", c -> new Reply(404, obj("errors", obj("base", "No account to migrate."))));
    }

    @Override
    public String basePath() {
        return M;
    }

    /** Whether gift card purchases and reloads succeed (false: declined). */
    public void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    @Override
    protected Reply error(int status, String message) {
        return new Reply(status, obj("error", message));
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    // ---------------------------------------------------------------- users

    /** Signs up a loyalty user and returns its access token; null when the email is taken. */
    public synchronized String signUp(String email, String first, String last, String phone, String password) throws JSONException {
        if (byEmail(email) != null) {
            return null;
        }
        String token = newId();
        JSONObject user = obj("user_id", String.valueOf(ids.incrementAndGet()), "email", email, "first_name", first,
                "last_name", last, "phone", phone, "birthday", null, "zip_code", "", "marketing_email_subscription", false,
                "marketing_pn_subscription", false, "terms_and_conditions", true, "email_verified", true,
                "referral_code", "R" + ids.get(), "user_code", "U" + ids.get(), "user_as_qrcode", "U" + ids.get(),
                "migrate_status", false, "user_relations", new JSONArray());
        users.put(token, obj("token", token, "password", password, "profile", user,
                "points", seed.root.getJSONObject("loyalty").optInt("signupPoints"), "pending", 0, "lifetime", 0,
                "checkins", new JSONArray(), "history", new JSONArray(), "redemptions", new JSONArray(),
                "rewards", new JSONArray(seed.root.getJSONObject("loyalty").getJSONArray("rewards").toString()),
                "read", new JSONArray(), "invitations", new JSONArray(), "feedback", new JSONArray()));
        return token;
    }

    /** The access token of the user with this email and password, or null. */
    public synchronized String logIn(String email, String password) throws JSONException {
        JSONObject account = byEmail(email);
        return account != null && account.getString("password").equals(password) ? account.getString("token") : null;
    }

    /** The account (token, password, profile, points, ...) behind an access token, or null. */
    public synchronized JSONObject account(String token) {
        return token == null ? null : users.get(token);
    }

    /** The account with this email, or null. */
    public synchronized JSONObject accountByEmail(String email) throws JSONException {
        return byEmail(email);
    }

    /** Adds points to an account, as a visit of the given store. */
    public synchronized JSONObject checkIn(JSONObject account, int points, String storeNumber, String channel) throws JSONException {
        JSONObject checkin = obj("checkin_id", ids.incrementAndGet(), "id", String.valueOf(ids.get()), "created_at", date(System.currentTimeMillis()),
                "points_earned", points, "store_number", storeNumber, "channel", channel);
        account.getJSONArray("checkins").put(checkin);
        account.put("points", account.getInt("points") + points).put("lifetime", account.getInt("lifetime") + points);
        history(account, "Checkin", "Visit", points, storeNumber);
        return checkin;
    }

    /** Holds a receipt (e.g. a paid check's, by its reward code) that a check-in may claim once. */
    public synchronized void addReceipt(String barcode, double amount) {
        receipts.put(barcode, amount);
    }

    /** Claims a receipt by its barcode: its amount, or null when no receipt has it or it was scanned before. */
    public synchronized Double claimReceipt(String barcode) {
        return receipts.remove(barcode);
    }

    /** The points a receipt of this amount earns (whole points per dollar). */
    public int receiptPoints(double amount) throws JSONException {
        return (int) Math.floor(cents(amount) * seed.root.getJSONObject("loyalty").optInt("pointsPerDollar", 10) + 1e-6);
    }

    /** The account holding the redemption with this tracking code, or null. */
    public synchronized JSONObject accountWithRedemption(String code) throws JSONException {
        for (JSONObject a : users.values()) {
            JSONArray redemptions = a.getJSONArray("redemptions");
            for (int i = 0; i < redemptions.length(); i++) {
                if (redemptions.getJSONObject(i).getString("redemption_tracking_code").equals(code)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Spends points on a redeemable; null when the balance is too low. */
    public synchronized JSONObject redeem(JSONObject account, String name, int cost, int redeemableId) throws JSONException {
        if (account.getInt("points") < cost) {
            return null;
        }
        account.put("points", account.getInt("points") - cost);
        long now = System.currentTimeMillis();
        JSONObject redemption = obj("redemption_id", (int) ids.incrementAndGet(), "redeemable_id", redeemableId, "redeemable_name", name,
                "redeemed_value", cost, "redemption_status", "issued", "redemption_tracking_code", String.valueOf(100000 + ids.get()),
                "redemption_message", "Show this code to your server.", "redemption_image_url", "", "created_at", date(now),
                "updated_at", date(now), "expiring_at", date(now + 15 * 60000L));
        account.getJSONArray("redemptions").put(redemption);
        history(account, "redemption", name, -cost, "");
        return redemption;
    }

    private void history(JSONObject account, String type, String title, int points, String store) throws JSONException {
        account.getJSONArray("history").put(obj("event_type", type, "event_title", title, "description", title,
                "event_value", points + " points", "total_points", account.getInt("points"), "store_number", store,
                "date", date(System.currentTimeMillis()), "expired", false, "pending_refresh", false, "disapproved", false));
    }

    private JSONObject byEmail(String email) throws JSONException {
        for (JSONObject a : users.values()) {
            if (a.getJSONObject("profile").getString("email").equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    private JSONObject session(JSONObject account) throws JSONException {
        return obj("user", account.getJSONObject("profile"), "access_token", obj("token", account.getString("token")));
    }

    /** Runs op for the user of the bearer token; an unknown token answers 401. */
    private Object signedIn(Call c, AccountOp op) throws Exception {
        synchronized (this) {
            JSONObject account = account(c.bearer());
            return account == null ? new Reply(401, obj("error", "Please sign in again.")) : op.apply(account);
        }
    }

    private interface AccountOp {
        Object apply(JSONObject account) throws Exception;
    }

    private void userRoutes() {
        route("POST", M + "users", c -> {
            JSONObject u = c.json().getJSONObject("user");
            String token = signUp(u.getString("email"), u.optString("first_name"), u.optString("last_name"), u.optString("phone"), u.optString("password"));
            if (token == null) {
                return new Reply(422, obj("errors", obj("email", new JSONArray().put("has already been taken"))));
            }
            JSONObject profile = account(token).getJSONObject("profile");
            for (String k : new String[]{"birthday", "zip_code", "marketing_email_subscription", "marketing_pn_subscription"}) {
                if (u.has(k)) {
                    profile.put(k, u.get(k));
                }
            }
            return session(account(token));
        });
        route("POST", M + "users/login", c -> {
            JSONObject u = c.json().getJSONObject("user");
            String token = logIn(u.getString("email"), u.optString("password"));
            return token == null ? new Reply(422, obj("errors", obj("base", new JSONArray().put("Incorrect email or password."))))
                    : session(account(token));
        });
        route("DELETE", M + "users/logout", c -> signedIn(c, a -> null));
        route("PUT", M + "users", c -> signedIn(c, a -> {
            JSONObject u = c.json().getJSONObject("user");
            if (u.has("current_password")) {
                if (!a.getString("password").equals(u.getString("current_password"))) {
                    return new Reply(422, obj("errors", obj("current_password", new JSONArray().put("is invalid"))));
                }
                a.put("password", u.getString("password"));
            }
            JSONObject profile = a.getJSONObject("profile");
            for (String k : new String[]{"first_name", "last_name", "email", "phone", "birthday", "zip_code", "address", "city", "state",
                    "gender", "marketing_email_subscription", "marketing_pn_subscription", "favourite_location_ids"}) {
                if (u.has(k)) {
                    profile.put(k, u.get(k));
                }
            }
            return session(a);
        }));
        route("GET", M + "users/(\\d+)", c -> signedIn(c, this::session));
        route("POST", M + "users/forgot_password", c -> byEmail(c.json().getJSONObject("user").getString("email")) == null
                ? new Reply(422, obj("errors", obj("email", new JSONArray().put("not found")))) : null);
        route("POST", M + "users/send_verification_email", c -> signedIn(c, a -> null));
        route("POST", M + "users/connect_with_facebook", c -> new Reply(422, obj("errors", obj("base", new JSONArray().put("Social sign-in is not available.")))));
        route("POST", M + "user_relations", c -> signedIn(c, a -> c.json().put("id", (int) ids.incrementAndGet())));
        route("PUT", M + "user_relations/" + ID, c -> signedIn(c, a -> c.json().put("id", Integer.parseInt(c.param(1)))));
        route("DELETE", M + "user_relations/" + ID, c -> signedIn(c, a -> null));
    }

    // ---------------------------------------------------------------- points and rewards

    private void rewardRoutes() {
        route("GET", M + "checkins", c -> signedIn(c, a -> a.getJSONArray("checkins")));
        route("POST", M + "checkins", c -> signedIn(c, a -> {
            Double amount = claimReceipt(c.json().optString("barcode"));
            if (amount == null) {
                return new Reply(422, obj("errors", obj("base", new JSONArray().put("This receipt is not known or was already scanned."))));
            }
            return checkIn(a, receiptPoints(amount), "", "receipt");
        }));
        route("GET", M + "checkins/account_balance", c -> signedIn(c, a -> obj(
                "account_balance_details", obj("redeemable_points", a.getInt("points"), "pending_points", a.getInt("pending"),
                        "lifetime_points", a.getInt("lifetime"), "total_loyalty_visits", a.getJSONArray("checkins").length(),
                        "banked_currency", 0, "unbanked_points", 0, "current_membership_level_name", "Member", "current_membership_level_id", 1),
                "rewards", a.getJSONArray("rewards"))));
        route("GET", M + "users/account_history", c -> signedIn(c, a -> a.getJSONArray("history")));
        route("GET", M + "offers", c -> signedIn(c, a -> obj("rewards", a.getJSONArray("rewards"), "notifications", new JSONArray())));
        route("PUT", M + "offers/mark_read", c -> signedIn(c, a -> null));
        route("GET", M + "notifications", c -> signedIn(c, a -> new JSONArray()));
        route("DELETE", M + "notifications/" + ID, c -> signedIn(c, a -> null));
        route("POST", M + "redemptions/redeemable", c -> signedIn(c, a -> {
            int id = c.json().getInt("redeemable_id");
            JSONArray redeemables = seed.root.getJSONObject("loyalty").getJSONArray("redeemables");
            for (int i = 0; i < redeemables.length(); i++) {
                JSONObject r = redeemables.getJSONObject(i);
                if (r.getInt("redeemable_id") == id) {
                    JSONObject redemption = redeem(a, r.getString("name"), r.getInt("points_required_to_redeem"), id);
                    return redemption == null ? new Reply(422, obj("errors", obj("base", new JSONArray().put("Not enough points.")))) : redemption;
                }
            }
            return new Reply(404, obj("error", "Redeemable not found"));
        }));
        route("POST", M + "redemptions/reward", c -> signedIn(c, a -> {
            int id = c.json().getInt("reward_id");
            JSONArray rewards = a.getJSONArray("rewards");
            for (int i = 0; i < rewards.length(); i++) {
                JSONObject r = rewards.getJSONObject(i);
                if (r.getInt("reward_id") == id) {
                    rewards.remove(i);
                    return redeem(a, r.getString("name"), 0, id);
                }
            }
            return new Reply(404, obj("error", "Reward not found"));
        }));
        route("POST", M + "coupons", c -> signedIn(c, a -> {
            JSONObject coupons = seed.root.optJSONObject("coupons");
            return coupons != null && coupons.has(c.json().getString("code"))
                    ? obj("message", "Promo Code Applied Successfully") : new Reply(422, obj("errors", obj("code", new JSONArray().put("is invalid"))));
        }));
    }

    private JSONObject meta() throws JSONException {
        JSONObject loyalty = seed.root.getJSONObject("loyalty");
        JSONArray locations = new JSONArray();
        JSONArray stores = seed.stores();
        for (int i = 0; i < stores.length(); i++) {
            JSONObject s = stores.getJSONObject(i);
            locations.put(obj("location_id", s.getLong("id"), "store_number", s.getString("extref"), "name", s.getString("name"),
                    "address", s.getString("streetaddress"), "city", s.getString("city"), "state", s.getString("state"),
                    "post_code", s.getString("zip"), "phone_number", s.getString("telephone"),
                    "latitude", s.getDouble("latitude"), "longitude", s.getDouble("longitude")));
        }
        return obj("name", "Rewards", "business_id", 1, "visits_per_card", 10, "checkins_earn", "points",
                "default_map_search_radius", "25", "gift_card_minimum_transaction_amount", 5.0, "max_gift_card_balance", 500.0,
                "allow_rating_in_feedback", true, "maximum_rating_in_feedback", 5, "support_email_address", "support@localhost",
                "faq_url", "", "privacy_url", "", "terms_and_conditions_url", "", "app_disclaimer", "", "earning_disclaimer", "",
                "redeemables", loyalty.getJSONArray("redeemables"), "membership_levels", loyalty.getJSONArray("membershipLevels"),
                "gift_card_designs", loyalty.getJSONArray("giftCardDesigns"), "profile_field_questions", new JSONArray(),
                "locations", locations);
    }

    // ---------------------------------------------------------------- gift cards

    private JSONObject newCard(JSONObject account, int designId, String name, double amount) throws JSONException {
        long now = System.currentTimeMillis();
        String number = String.valueOf(6000000000000000L + ids.incrementAndGet());
        JSONObject card = obj("uuid", newId(), "name", name, "type", "digital", "status", "active", "design_id", designId,
                "card_background_image", "", "card_number", number, "usb_scannable_card_number", number,
                "epin", String.valueOf(1000 + ids.get() % 9000), "last_fetched_amount", amount, "last_fetched_at", date(now),
                "preferred", false, "created_at", date(now), "updated_at", date(now), "owner", account.getString("token"),
                "history", new JSONArray());
        cards.put(card.getString("uuid"), card);
        entry(card, "purchase", amount);
        return card;
    }

    private void entry(JSONObject card, String event, double amount) throws JSONException {
        card.getJSONArray("history").put(obj("date", date(System.currentTimeMillis()), "description", event, "event_type", event,
                "event", event, "amount", String.format(Locale.US, "%.2f", amount),
                "balance", String.format(Locale.US, "%.2f", card.getDouble("last_fetched_amount"))));
    }

    private static JSONObject view(JSONObject card) throws JSONException {
        JSONObject v = new JSONObject(card.toString());
        v.remove("owner");
        v.remove("history");
        return v;
    }

    /** Runs op on the signed-in user's card named by the path's first group. */
    private Object card(Call c, CardOp op) throws Exception {
        return signedIn(c, a -> {
            JSONObject card = cards.get(c.param(1));
            if (card == null || !card.getString("owner").equals(a.getString("token"))) {
                return new Reply(404, obj("error", "Gift card not found"));
            }
            return op.apply(a, card);
        });
    }

    private interface CardOp {
        Object apply(JSONObject account, JSONObject card) throws Exception;
    }

    /** The seeded card with this number and PIN, or null. */
    private JSONObject seededCard(String number, String epin) throws JSONException {
        JSONArray seeded = seed.root.getJSONObject("loyalty").getJSONArray("giftCards");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject card = seeded.getJSONObject(i);
            if (card.getString("card_number").equals(number) && card.getString("epin").equals(epin)) {
                return card;
            }
        }
        return null;
    }

    /** The invitation with this claim token, whoever sent it, or null. */
    private JSONObject invitation(String claimToken) throws JSONException {
        for (JSONObject account : users.values()) {
            JSONArray invites = account.getJSONArray("invitations");
            for (int i = 0; i < invites.length(); i++) {
                if (invites.getJSONObject(i).getString("claim_token").equals(claimToken)) {
                    return invites.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private Object declined() {
        return new Reply(422, obj("errors", obj("base", new JSONArray().put("The payment was declined."))));
    }

    private void giftCardRoutes() {
        String g = M + "gift_cards/" + ID;
        route("GET", M + "gift_cards", c -> signedIn(c, a -> {
            JSONArray out = new JSONArray();
            for (JSONObject card : cards.values()) {
                if (card.getString("owner").equals(a.getString("token"))) {
                    out.put(view(card));
                }
            }
            return out;
        }));
        route("POST", M + "gift_cards", c -> signedIn(c, a -> {
            JSONObject body = c.json();
            JSONObject seeded = seededCard(body.optString("card_number"), body.optString("epin"));
            if (seeded == null) {
                return new Reply(422, obj("errors", obj("base", new JSONArray().put("The card number or PIN is not valid."))));
            }
            JSONObject card = newCard(a, body.optInt("design_id", 1), body.optString("name", "Gift Card"), seeded.getDouble("balance"));
            return view(card.put("card_number", seeded.getString("card_number")).put("usb_scannable_card_number", seeded.getString("card_number"))
                    .put("epin", seeded.getString("epin")));
        }));
        route("POST", M + "gift_cards/purchase", c -> signedIn(c, a -> {
            JSONObject body = c.json();
            return paymentsApproved ? view(newCard(a, body.optInt("design_id", 1), "Gift Card", body.getDouble("amount"))) : declined();
        }));
        route("PUT", g, c -> card(c, (a, card) -> {
            JSONObject body = c.json();
            for (String k : new String[]{"design_id", "name", "preferred"}) {
                if (body.has(k)) {
                    card.put(k, body.get(k));
                }
            }
            return view(card);
        }));
        route("DELETE", g, c -> card(c, (a, card) -> {
            cards.remove(card.getString("uuid"));
            return null;
        }));
        route("POST", g + "/reload", c -> card(c, (a, card) -> {
            if (!paymentsApproved) {
                return declined();
            }
            double amount = c.json().getDouble("amount");
            card.put("last_fetched_amount", cents(card.getDouble("last_fetched_amount") + amount));
            entry(card, "reload", amount);
            return view(card);
        }));
        route("GET", g + "/balance", c -> card(c, (a, card) -> view(card)));
        route("GET", g + "/history", c -> card(c, (a, card) -> card.getJSONArray("history")));
        route("POST", g + "/transfer", c -> card(c, (a, card) -> {
            JSONObject body = c.json();
            double amount = body.optDouble("amount", card.getDouble("last_fetched_amount"));
            if (amount <= 0 || cents(amount) > card.getDouble("last_fetched_amount")) {
                return new Reply(422, obj("errors", obj("amount", new JSONArray().put("is more than the card's balance"))));
            }
            if (body.optString("recipient_email").isEmpty() && body.optString("recipient_phone").isEmpty()) {
                return new Reply(422, obj("errors", obj("recipient", new JSONArray().put("is missing"))));
            }
            card.put("last_fetched_amount", cents(card.getDouble("last_fetched_amount") - amount));
            entry(card, "transfer", -amount);
            JSONObject invite = obj("invitation_id", (int) ids.incrementAndGet(), "amount", amount, "invitation_type", "gift_card",
                    "status", "pending", "claim_token", newId(), "invitation_date", date(System.currentTimeMillis()), "gift_card", view(card),
                    "recipient_email", body.optString("recipient_email", null), "recipient_phone", body.optString("recipient_phone", null));
            a.getJSONArray("invitations").put(invite);
            // the app reads the answer as a sentence and shows the name between "to " and the period
            JSONObject recipient = byEmail(body.optString("recipient_email"));
            return recipient == null ? "Gift card sent to the recipient."
                    : "Gift card sent to " + recipient.getJSONObject("profile").optString("first_name") + ".";
        }));
        route("PATCH", g + "/consolidate", c -> card(c, (a, card) -> {
            JSONObject source = cards.get(c.json().getString("source_card"));
            if (source == null || source == card || !source.getString("owner").equals(a.getString("token"))) {
                return new Reply(404, obj("error", "Gift card not found"));
            }
            card.put("last_fetched_amount", cents(card.getDouble("last_fetched_amount") + source.getDouble("last_fetched_amount")));
            entry(card, "consolidate", source.getDouble("last_fetched_amount"));
            // the emptied source card stays until the app deletes it
            source.put("last_fetched_amount", 0.0);
            return obj("destination_card", view(card));
        }));
        route("GET", M + "invitations", c -> signedIn(c, a -> a.getJSONArray("invitations")));
        route("POST", M + "invitations", c -> signedIn(c, a -> {
            JSONObject invite = obj("invitation_id", (int) ids.incrementAndGet(), "amount", 0, "invitation_type", "gift_card",
                    "status", "pending", "claim_token", newId(), "invitation_date", date(System.currentTimeMillis()));
            a.getJSONArray("invitations").put(invite);
            return invite;
        }));
        route("DELETE", M + "invitations/" + ID, c -> signedIn(c, a -> {
            JSONArray invites = a.getJSONArray("invitations");
            for (int i = 0; i < invites.length(); i++) {
                JSONObject invite = invites.getJSONObject(i);
                if (String.valueOf(invite.getInt("invitation_id")).equals(c.param(1)) && "pending".equals(invite.getString("status"))) {
                    // a cancelled transfer goes back on its card
                    JSONObject card = invite.has("gift_card") ? cards.get(invite.getJSONObject("gift_card").getString("uuid")) : null;
                    if (card != null) {
                        card.put("last_fetched_amount", cents(card.getDouble("last_fetched_amount") + invite.getDouble("amount")));
                        entry(card, "transfer cancelled", invite.getDouble("amount"));
                    }
                    invites.remove(i);
                    return null;
                }
            }
            return new Reply(404, obj("error", "Invitation not found"));
        }));
        route("GET", M + "invitations/check_status", c -> signedIn(c, a -> {
            JSONObject invite = invitation(c.query.get("claim_token"));
            return invite == null ? new Reply(404, obj("error", "Invitation not found")) : obj("status", invite.getString("status"));
        }));
        route("PATCH", M + "invitations/transfer", c -> signedIn(c, a -> {
            JSONObject invite = invitation(c.json().getString("claim_token"));
            if (invite == null || !"pending".equals(invite.getString("status"))) {
                return new Reply(404, obj("error", "Invitation not found"));
            }
            invite.put("status", "claimed");
            return view(newCard(a, 1, "Gift Card", invite.getDouble("amount")));
        }));
    }

    // ---------------------------------------------------------------- messages

    private void messageRoutes() {
        route("GET", M + "messages", c -> signedIn(c, a -> {
            JSONArray messages = new JSONArray(seed.root.getJSONObject("loyalty").getJSONArray("messages").toString());
            JSONArray read = a.getJSONArray("read");
            JSONArray out = new JSONArray();
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                String id = m.getString("message_id");
                if (!read.toString().contains("\"-" + id + "\"")) {
                    out.put(m.put("read_at", read.toString().contains("\"" + id + "\"") ? date(System.currentTimeMillis()) : null));
                }
            }
            return obj("messages", out);
        }));
        route("POST", M + "message_readerships", c -> signedIn(c, a -> {
            for (String id : c.json().getString("user_rich_notifications").split(",")) {
                a.getJSONArray("read").put(id.trim());
            }
            return null;
        }));
        route("DELETE", M + "message_readerships/" + ID, c -> signedIn(c, a -> {
            a.getJSONArray("read").put("-" + c.param(1));
            return null;
        }));
    }
}
