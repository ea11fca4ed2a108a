/*
 * Builds the JSON bodies for Punchh account operations, sends them through the shared
 * PunchhService and turns the replies into model objects with the shared Gson instance. Login,
 * sign-up, Facebook connect, update and password change expect a reply holding a user object and
 * an access token, which parseUser joins into one PunchhUser. Operations that return a boolean
 * report true only for an empty response body, since error statuses already throw from
 * PunchhService. All methods are static and depend on PunchhService.initialize having run.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.google.gson.Gson;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMigrationUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhSurvey;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUserRelation;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import static com.seltatix.apps.NomNomStock.Utils.PunchhConstants.PunchhEndpoint.*;

public class PunchhUserService {

    /**
     * Expects {"user": {...}, "access_token": {"token": "..."}}; a missing key throws
     * JSONException, and the token string is copied onto the parsed user.
     */
    private static PunchhUser parseUser(String jsonString) throws JSONException {
            Gson gson = GsonHandler.sharedInstance();
            JSONObject json = new JSONObject(jsonString);

            PunchhUser user = gson.fromJson(json.getJSONObject("user").toString(), PunchhUser.class);
            String accessToken = json.getJSONObject("access_token").getString("token");
            user.setAccessToken(accessToken);

            return user;
    }

    /**
     * Serializes through Gson and drops access_token so the token is not sent in the body; it
     * travels only in the Authorization header.
     */
    private static JSONObject toJsonWithoutToken(PunchhUser user) throws JSONException {

            JSONObject json = new JSONObject(GsonHandler.sharedInstance().toJson(user));

            if(json.has("access_token")) {
                json.remove("access_token");
            }

            return json;

    }

    /**
     * Same stripping as toJsonWithoutToken, applied to a relation; callers post the result
     * unwrapped, without a "user" key.
     */
    private static JSONObject relationToJson(PunchhUserRelation user) throws JSONException {

            JSONObject json = new JSONObject(GsonHandler.sharedInstance().toJson(user));

            if(json.has("access_token")) {
                json.remove("access_token");
            }

            return json;

    }

    /**
     * Uses the users_update endpoint; the confirmation is always set to the new password.
     */
    public static PunchhUser changePassword(String currentPassword, String newPassword, String accessToken) throws Exception {

            JSONObject data = new JSONObject();
            data.put("current_password", currentPassword);
            data.put("password", newPassword);
            data.put("password_confirmation", newPassword);
            JSONObject params = new JSONObject();
            params.put("user", data);

            String string = PunchhService.sharedInstance().sendPut(users_update, params, accessToken);
            return parseUser(string);

    }

    public static PunchhUser connectWithFacebook(String facebookToken, String gcmToken) throws Exception {

            JSONObject data = new JSONObject();

            data.put("facebook_access_token", facebookToken);
            // A null or empty GCM token is left out, whereas loginUser skips only null.
            if(gcmToken != null && !gcmToken.isEmpty()) {
                data.put("gcm_token",  gcmToken);
            }
            JSONObject params = new JSONObject();
            params.put("user", data);

            String string = PunchhService.sharedInstance().sendPost(users_connect_fb, params, null);
            return parseUser(string);

    }

    public static PunchhUserRelation createUserRelation(String accessToken, PunchhUserRelation relation) throws Exception {

            JSONObject data = relationToJson(relation);
            String string = PunchhService.sharedInstance().sendPost(user_relations, data, accessToken);
            return GsonHandler.sharedInstance().fromJson(string, PunchhUserRelation.class);
    }

    public static boolean deleteUserRelation(String accessToken, PunchhUserRelation relation) throws Exception {

            JSONObject data = new JSONObject();
            // The relation id fills the user_relations_id path template; the empty data object
            // gets only the client id added.
            String string = PunchhService.sharedInstance().sendDelete(user_relations_id, data, accessToken, relation.getId());
            // A success reply with any body text yields false, not an exception.
            return string.isEmpty();
    }

    public static PunchhUser getUser(String userId, String accessToken) throws Exception {

            // userId is the format argument for the users_id path.
            String string = PunchhService.sharedInstance().sendGet(users_id, new JSONObject(), accessToken, userId);
            return parseUser(string);

    }

    public static PunchhSurvey getUserSurvey(String accessToken, String userId) throws JSONException, IOException, PunchhException {

        // Null data is accepted here only because sendRequest ignores data for GET.
        String string = PunchhService.sharedInstance().sendGet(user_survey, null, accessToken, userId);
        return GsonHandler.sharedInstance().fromJson(string, PunchhSurvey.class);
    }

    public static boolean logOut(String accessToken) throws Exception {

            JSONObject params = new JSONObject();
            String string = PunchhService.sharedInstance().sendDelete(users_logout, params, accessToken);
            return string.isEmpty();

    }

    public static PunchhUser loginUser(String email, String password) throws Exception {
        // Delegates with a null GCM token, so no gcm_token field is sent.
        return loginUser(email, password, null);
    }

    public static PunchhMigrationUser migration(String email) throws Exception {

            JSONObject params = new JSONObject();
            // The email is sent at the top level, not inside a "user" object as in the other
            // account calls.
            params.put("email", email);
            String string = PunchhService.sharedInstance().sendPost(migration_lookup, params, null);
        return GsonHandler.sharedInstance().fromJson(string, PunchhMigrationUser.class);
    }

    public static boolean sendVerificationEmail(String accessToken) throws Exception {

            JSONObject params = new JSONObject();

            String string = PunchhService.sharedInstance().sendPost(users_send_verificaiton, params, accessToken);
            return string.isEmpty();
    }

    public static PunchhUser signUpUser(PunchhUser user) throws Exception {

            JSONObject data = toJsonWithoutToken(user);

            JSONObject params = new JSONObject();
            params.put("user", data);

            String string = PunchhService.sharedInstance().sendPost(users_post, params, null);
            return parseUser(string);
    }

    public static boolean triggerForgotPassword(String email) throws Exception {

            JSONObject data = new JSONObject();
            data.put("email", email);

            JSONObject params = new JSONObject();
            params.put("user", data);

            String string = PunchhService.sharedInstance().sendPost(users_forgot_password, params, null);
            boolean success = string.isEmpty();

            return success;

    }

    public static PunchhUser updateUser(PunchhUser user) throws Exception {

            JSONObject data = toJsonWithoutToken(user);

            JSONObject params = new JSONObject();
            params.put("user", data);

            // The token stored on the user object authorizes the call, so a user without one sends
            // no Authorization header.
            String string = PunchhService.sharedInstance().sendPut(users_update, params, user.getAccessToken());
            return parseUser(string);

    }

    public static PunchhUserRelation updateUserRelation(String accessToken, PunchhUserRelation relation) throws Exception {

            JSONObject data = relationToJson(relation);
            String string = PunchhService.sharedInstance().sendPut(user_relations_id, data, accessToken, relation.getId());
            return GsonHandler.sharedInstance().fromJson(string, PunchhUserRelation.class);

    }

    public static PunchhUser loginUser(String email, String password, String gcmToken) throws Exception {

            JSONObject data = new JSONObject();
            data.put("email", email);
            data.put("password", password);
            // An empty string is still sent as gcm_token; only null is left out.
            if(gcmToken != null) {
                data.put("gcm_token", gcmToken);
            }

            JSONObject params = new JSONObject();
            params.put("user", data);

            String string = PunchhService.sharedInstance().sendPost(users_login, params, null);
            return parseUser(string);
    }
}
