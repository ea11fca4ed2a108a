package localservers;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the hosted sign-in service (an OpenID Connect provider) that the app's sign-in
 * library reaches over HTTPS only: the hosted login page (GET /authorize, its form POSTs back and
 * answers with a redirect carrying a code), the sign-out page (GET /v2/logout, which redirects to
 * its returnTo), the token endpoint (authorization code with PKCE, refresh token), the signing
 * keys, the user info and the user profile. Members are the loyalty mobile server's accounts; the
 * access token is the member's loyalty token, so the identity server's calls accept it. TLS uses
 * the self-signed certificate for 127.0.0.1 in localservers/identity.p12 (password
 * KEYSTORE_PASSWORD), which also signs the id tokens (RS256); a client trusts it through that
 * keystore (see trustStorePath).
 */
public class HostedSignInServer extends LocalServer {

    public static final String KEYSTORE = "/localservers/identity.p12";
    public static final String KEYSTORE_PASSWORD = "localpass";
    private static final String KEY_ID = "local-signing-key";

    private final LoyaltyMobileServer loyalty;
    private final KeyStore keyStore;
    private final Map<String, JSONObject> codes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    public HostedSignInServer(SeedData seed, LoyaltyMobileServer loyalty) throws GeneralSecurityException, IOException {
        super(seed);
        this.loyalty = loyalty;
        keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = HostedSignInServer.class.getResourceAsStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        route("GET", "/authorize", c -> new Reply(200, loginPage(c.query), "text/html; charset=utf-8"));
        route("POST", "/authorize", c -> {
            Map<String, String> form = parseQuery(c.body);
            String email = form.get("email");
            String token = "signup".equals(form.get("screen_hint"))
                    ? loyalty.signUp(email, form.get("first_name"), form.get("last_name"), form.get("phone"), form.get("password"))
                    : loyalty.logIn(email, form.get("password"));
            if (token == null) {
                return new Reply(401, loginPage(form), "text/html; charset=utf-8");
            }
            String code = newId();
            codes.put(code, obj("token", token, "client_id", form.get("client_id"), "nonce", form.get("nonce"),
                    "code_challenge", form.get("code_challenge"), "redirect_uri", form.get("redirect_uri")));
            return new Reply(302, null, "text/plain").header("Location", form.get("redirect_uri") + "?code=" + code + "&state=" + form.get("state"));
        });
        // The sign-out page sends the browser back to returnTo, as the sign-in redirects (no page session to end).
        route("GET", "/v2/logout", c -> c.query.get("returnTo") == null ? new Reply(200, "<html><body>Signed out</body></html>", "text/html; charset=utf-8")
                : new Reply(302, null, "text/plain").header("Location", c.query.get("returnTo")));
        route("POST", "/oauth/token", c -> {
            Map<String, String> body = fields(c);
            if ("refresh_token".equals(body.get("grant_type"))) {
                String token = refreshTokens.get(String.valueOf(body.get("refresh_token")));
                return token == null ? new Reply(403, obj("error", "invalid_grant", "error_description", "Unknown or invalid refresh token."))
                        : credentials(token, body.get("client_id"), null, null);
            }
            JSONObject grant = codes.remove(String.valueOf(body.get("code")));
            if (grant == null || !grant.getString("client_id").equals(body.get("client_id"))
                    || !grant.getString("redirect_uri").equals(body.get("redirect_uri"))
                    || !grant.getString("code_challenge").equals(challenge(String.valueOf(body.get("code_verifier"))))) {
                return new Reply(403, obj("error", "invalid_grant", "error_description", "Invalid authorization code."));
            }
            String refresh = newId();
            refreshTokens.put(refresh, grant.getString("token"));
            return credentials(grant.getString("token"), body.get("client_id"), grant.optString("nonce", null), refresh);
        });
        route("GET", "/\\.well-known/jwks\\.json", c -> {
            RSAPublicKey key = (RSAPublicKey) keyStore.getCertificate("identity").getPublicKey();
            JSONObject jwk = obj("kty", "RSA", "alg", "RS256", "use", "sig", "kid", KEY_ID,
                    "n", base64Url(key.getModulus()), "e", base64Url(key.getPublicExponent()));
            return obj("keys", new org.json.JSONArray().put(jwk));
        });
        route("GET", "/userinfo", c -> {
            JSONObject account = loyalty.account(c.bearer());
            return account == null ? new Reply(401, obj("error", "invalid_token")) : userInfo(account.getJSONObject("profile"));
        });
        route("GET", "/api/v2/users/([^/]+)", c -> {
            JSONObject account = loyalty.account(c.bearer());
            if (account == null || !subject(account.getJSONObject("profile")).equals(java.net.URLDecoder.decode(c.param(1), "UTF-8"))) {
                return new Reply(401, obj("error", "Unauthorized", "statusCode", 401));
            }
            JSONObject p = account.getJSONObject("profile");
            return userInfo(p).put("user_id", subject(p)).put("user_metadata", obj("first_name", p.optString("first_name"),
                    "last_name", p.optString("last_name"), "no", p.optString("phone"), "zip", p.optString("zip_code"),
                    "birthday", p.isNull("birthday") ? "" : p.optString("birthday"), "accept_terms", "true",
                    "optin", String.valueOf(p.optBoolean("marketing_email_subscription"))));
        });
    }

    /** A member's subject: the provider's prefix, then the loyalty user id. */
    private static String subject(JSONObject profile) throws JSONException {
        return "local|" + profile.getString("user_id");
    }

    private static JSONObject userInfo(JSONObject profile) throws JSONException {
        return obj("sub", subject(profile), "email", profile.getString("email"), "email_verified", true,
                "given_name", profile.optString("first_name"), "family_name", profile.optString("last_name"),
                "name", (profile.optString("first_name") + " " + profile.optString("last_name")).trim());
    }

    /** The token endpoint reads a JSON body or a form. */
    private static Map<String, String> fields(Call c) throws JSONException {
        if (c.body.trim().startsWith("{")) {
            Map<String, String> map = new java.util.HashMap<>();
            JSONObject json = c.json();
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
            return map;
        }
        return parseQuery(c.body);
    }

    private JSONObject credentials(String token, String clientId, String nonce, String refresh) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject profile = loyalty.account(token).getJSONObject("profile");
        JSONObject claims = obj("iss", baseUrl() + "/", "sub", subject(profile), "aud", clientId, "iat", now, "exp", now + 3600,
                "email", profile.getString("email"));
        if (nonce != null) {
            claims.put("nonce", nonce);
        }
        JSONObject answer = obj("access_token", token, "id_token", idToken(claims), "token_type", "Bearer",
                "expires_in", 3600, "scope", "openid profile email offline_access");
        if (refresh != null) {
            answer.put("refresh_token", refresh);
        }
        return answer;
    }

    /** An RS256 JSON web token of the claims, signed with the keystore's key. */
    private String idToken(JSONObject claims) throws Exception {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String signed = encoder.encodeToString(obj("alg", "RS256", "typ", "JWT", "kid", KEY_ID).toString().getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign((PrivateKey) keyStore.getKey("identity", KEYSTORE_PASSWORD.toCharArray()));
        signature.update(signed.getBytes(StandardCharsets.US_ASCII));
        return signed + "." + encoder.encodeToString(signature.sign());
    }

    /** The PKCE S256 challenge of a verifier. */
    private static String challenge(String verifier) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    }

    private static String base64Url(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            bytes = java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The hosted page: a form that posts the authorize parameters back with the member's email and password. */
    private static String loginPage(Map<String, String> params) {
        StringBuilder html = new StringBuilder("<html><body><form method=\"post\" action=\"/authorize\">");
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("password")) {
                html.append("<input type=\"hidden\" name=\"").append(escape(e.getKey())).append("\" value=\"").append(escape(e.getValue())).append("\">");
            }
        }
        html.append("<input name=\"email\"><input type=\"password\" name=\"password\"><button>Continue</button></form></body></html>");
        return html.toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** Serves over TLS with the keystore's certificate. */
    @Override
    protected HttpServer createServer(InetSocketAddress address) throws IOException {
        try {
            // The JDK's own TLS, whichever provider the host puts first.
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(address, 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * The keystore as a file, for a client's javax.net.ssl.trustStore (type PKCS12, password
     * KEYSTORE_PASSWORD): the default trust of the JVM then accepts this server's certificate.
     */
    public static String trustStorePath() throws Exception {
        URL url = HostedSignInServer.class.getResource(KEYSTORE);
        return new java.io.File(url.toURI()).getPath();
    }
}
