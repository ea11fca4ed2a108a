package localservers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stands in for the identity and account REST service (APIService): the client token, log in, read the user,
 * forgot password, create and update the account, change the password, get-or-create and update
 * a user. An account lives in the loyalty mobile server (its access token) and the ordering server
 * (its auth token); each answer lists them as providers under the names the app looks up ("OLO"
 * and "punchh"). Forgot password refuses an email without an account with 404. Base URL: http://127.0.0.1:port/ (paths are api/authservices/...,
 * api/accountservices/... and api/ecomaccountservices-{brand}/..., any brand). Every answer is
 * the envelope MessageCode, Message, Help, AppName, Details.
 */
public class IdentityServer extends LocalServer {

    private final LoyaltyMobileServer loyalty;
    private final OrderingServer ordering;
    private static final String ORDERING_PROVIDER = "OLO";
    private static final String LOYALTY_PROVIDER = "punchh";

    public IdentityServer(SeedData seed, LoyaltyMobileServer loyalty, OrderingServer ordering) {
        super(seed);
        this.loyalty = loyalty;
        this.ordering = ordering;
        // The request body is never read, so any client gets a fresh random token with a fixed
        // one-hour expiry, and no other route here accepts that token. A standard OAuth token
        // endpoint of this shape checks the client's credentials before issuing one.
        route("POST", "/api/authservices/v1\\.0/token", c -> obj("access_token", newId(), "token_type", "Bearer", "expires_in", 3600));
        route("POST", "/api/authservices/v1\\.0/users/login", c -> {
            JSONObject body = c.json();
            String token = loyalty.logIn(email(body), body.optString("password"));
            return token == null ? new Reply(401, wrap("InvalidCredentials", "Incorrect email or password.", obj())) : success(details(token));
        });
        route("GET", "/api/authservices/v1\\.0/users", c -> {
            String token = c.query.get("authenticationToken");
            return loyalty.account(token) == null ? new Reply(401, wrap("Unauthorized", "The token is not valid.", obj())) : success(details(token));
        });
        route("POST", "/api/authservices/v1\\.0/users/forgotPassword", c -> loyalty.accountByEmail(email(c.json())) == null
                ? new Reply(404, wrap("NotFound", "No account for this email address.", obj())) : success(obj()));
        route("POST", "/api/accountservices/v1\\.0/accounts", c -> {
            JSONObject body = c.json();
            String token = loyalty.signUp(email(body), body.optString("firstName"), body.optString("lastName"),
                    body.optString("contactNumber"), body.optString("password"));
            return token == null ? new Reply(409, wrap("AccountExists", "An account already exists for this email address.", obj()))
                    : new Reply(201, success(details(token)));
        });
        route("PUT", "/api/accountservices/v1\\.0/accounts", c -> {
            JSONObject body = c.json();
            String token = tokenOf(c, body);
            JSONObject account = loyalty.account(token);
            if (account == null) {
                return new Reply(401, wrap("Unauthorized", "The token is not valid.", obj()));
            }
            if (body.has("newPassword")) {
                if (!account.getString("password").equals(body.optString("currentPassword"))) {
                    return new Reply(400, wrap("InvalidPassword", "The current password is not correct.",
                            obj("errors", obj("current_password", new JSONArray().put("The current password is not correct.")))));
                }
                account.put("password", body.getString("newPassword"));
            }
            update(account.getJSONObject("profile"), body);
            return success(details(token));
        });
        route("POST", "/api/ecomaccountservices-[^/]+/v2\\.0/getorcreate", c -> {
            JSONObject body = c.json();
            String email = email(body);
            String token = loyalty.signUp(email, body.optString("firstName"), body.optString("lastName"), body.optString("contactNumber"), newId());
            if (token == null) {
                token = tokenByEmail(email);
            }
            return success(details(token));
        });
        route("POST", "/api/ecomaccountservices-[^/]+/v2\\.0/updateuser", c -> {
            JSONObject body = c.json();
            String token = tokenOf(c, body);
            if (loyalty.account(token) == null) {
                return new Reply(401, wrap("Unauthorized", "The token is not valid.", obj()));
            }
            update(loyalty.account(token).getJSONObject("profile"), body);
            return success(details(token));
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
        return obj("MessageCode", code, "Message", message, "Help", "", "AppName", "identity", "Details", details);
    }

    private JSONObject success(JSONObject details) {
        return wrap("Success", "Success", details);
    }

    private static String email(JSONObject body) {
        return body.optString("emailAddress", body.optString("email", body.optString("username", body.optString("userName"))));
    }

    /** The loyalty token named by a bearer header, the body's providers, its token fields or its email. */
    private String tokenOf(Call c, JSONObject body) throws JSONException {
        if (loyalty.account(c.bearer()) != null) {
            return c.bearer();
        }
        JSONArray providers = body.optJSONArray("providers");
        for (int i = 0; providers != null && i < providers.length(); i++) {
            JSONObject p = providers.getJSONObject(i);
            for (String k : new String[]{"accessToken", "authenticationToken"}) {
                if (loyalty.account(p.optString(k, null)) != null) {
                    return p.getString(k);
                }
            }
        }
        for (String k : new String[]{"accessToken", "authenticationToken"}) {
            if (loyalty.account(body.optString(k, null)) != null) {
                return body.getString(k);
            }
        }
        return tokenByEmail(email(body));
    }

    private String tokenByEmail(String email) throws JSONException {
        JSONObject account = loyalty.accountByEmail(email);
        return account == null ? null : account.getString("token");
    }

    private static void update(JSONObject profile, JSONObject body) throws JSONException {
        Iterator<String> keys = body.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            switch (k) {
                case "firstName": profile.put("first_name", body.getString(k)); break;
                case "lastName": profile.put("last_name", body.getString(k)); break;
                case "contactNumber": profile.put("phone", String.valueOf(body.get(k))); break;
                case "customerBirthday": profile.put("birthday", body.get(k)); break;
                case "zip": profile.put("zip_code", body.get(k)); break;
                default: break;
            }
        }
    }

    /** The user details with both providers; the ordering user is created on first use. */
    private JSONObject details(String token) throws JSONException {
        JSONObject account = loyalty.account(token);
        JSONObject p = account.getJSONObject("profile");
        String orderingToken = ordering.tokenFor(p.getString("email"), p.optString("first_name"), p.optString("last_name"),
                p.optString("phone"), account.getString("password"));
        JSONObject ok = obj("code", "200", "details", obj("error", "", "statusCode", 200, "message", "", "errorCode", ""));
        JSONArray providers = new JSONArray()
                .put(obj("name", LOYALTY_PROVIDER, "accessToken", token, "authenticationToken", token, "user", p.getString("user_id"),
                        "status", "Success", "message", ok, "id", p.getString("user_id")))
                .put(obj("name", ORDERING_PROVIDER, "accessToken", orderingToken, "authenticationToken", orderingToken,
                        "user", p.getString("email"), "status", "Success", "message", ok, "id", p.getString("email")));
        return obj("userId", Integer.parseInt(p.getString("user_id")), "firstName", p.optString("first_name"),
                "lastName", p.optString("last_name"), "emailAddress", p.getString("email"), "contactNumber", p.optString("phone"),
                "customerBirthday", p.opt("birthday"), "marketingEmailSubscription", p.optBoolean("marketing_email_subscription"),
                "termsandconditions", true, "addresses", new JSONArray(), "providers", providers);
    }
}
