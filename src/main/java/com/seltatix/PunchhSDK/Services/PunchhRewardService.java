/*
 * Static wrappers for loyalty balance, account history, reward redemption and coupon codes over
 * the shared PunchhService. Each builds a small JSON body or none, sends it with the caller's
 * token, and maps the reply with Gson.
 */
package com.seltatix.PunchhSDK.Services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountBalance;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountHistory;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class PunchhRewardService {

    public static PunchhAccountBalance getAccountBalance(String authenticationToken) throws Exception {
        JSONObject params = new JSONObject();
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.checkins_account_balance, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhAccountBalance.class);
    }

    /**
     * The TypeToken keeps PunchhAccountHistory as the list's element type despite erasure.
     */
    public static List<PunchhAccountHistory> getAccountHistory(String authenticationToken) throws Exception {
        JSONObject params = new JSONObject();
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.users_account_history, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        Type listType = new TypeToken<List<PunchhAccountHistory>>(){}.getType();
        return gson.fromJson(jsonString, listType);
    }

    /**
     * This differs from createRedemptionUsingRedeemableId only in the body key and the endpoint.
     * Both map the reply to a PunchhRedemption.
     */
    public static PunchhRedemption createRedemptionUsingRewardId(String authenticationToken, int rewardId) throws Exception {
        JSONObject params = new JSONObject();
        params.put("reward_id", rewardId);
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.create_redemption_reward, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhRedemption.class);
    }

    public static PunchhRedemption createRedemptionUsingRedeemableId(String authenticationToken, int redeemableId) throws Exception {
        JSONObject params = new JSONObject();
        params.put("redeemable_id", redeemableId);
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.create_redemption_redeemable, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhRedemption.class);
    }

    /**
     * Success is decided by a substring match on the reply text. Any other successful reply,
     * including a differently worded message, returns false, while error statuses throw from
     * PunchhService instead.
     */
    public static boolean applyCoupon(String authenticationToken, String code) throws Exception {
        JSONObject params = new JSONObject();
        params.put("code", code);
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.apply_coupon, params, authenticationToken);
        return jsonString.contains("Promo Code Applied Successfully");
    }
}
